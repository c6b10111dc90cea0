/*
 * Supplies RecordContainerPageElementPagerViewModel instances to Dagger from five providers. They
 * cover repositories for pages, row sequences, rows and row units, plus a SavedStateHandle. The
 * constructor and create only store the providers. Each get pulls one value from every provider
 * and passes them in a fixed order to newInstance, which forwards them to the view model
 * constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordContainerPageElementPagerViewModel_Factory implements Factory<RecordContainerPageElementPagerViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * Here the SavedStateHandle comes through an ordinary provider.
   * PresetFilterUpdateDelegatePlugin_Factory instead takes it as a call argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RecordContainerPageElementPagerViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RecordContainerPageElementPagerViewModel get() {
    // Queries all five providers on every call, so each view model receives its own
    // SavedStateHandle only if that provider yields a distinct handle per request.
    return newInstance(pageRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it calls none of the providers.
   */
  public static RecordContainerPageElementPagerViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RecordContainerPageElementPagerViewModel_Factory(pageRepositoryProvider, rowSequenceRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from concrete values, so callers holding all five dependencies need no
   * providers. The parameter order must stay aligned with get and the view model constructor.
   */
  public static RecordContainerPageElementPagerViewModel newInstance(
      PageRepository pageRepository, RowSequenceRepository rowSequenceRepository,
      RowRepository rowRepository, RowUnitRepository rowUnitRepository,
      SavedStateHandle savedStateHandle) {
    return new RecordContainerPageElementPagerViewModel(pageRepository, rowSequenceRepository, rowRepository, rowUnitRepository, savedStateHandle);
  }
}
