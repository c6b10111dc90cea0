/*
 * Builds KanbanFragmentViewModel instances for Dagger: get pulls a RowUnitRepository and a
 * SavedStateHandle from its providers and passes them to newInstance, which calls the constructor.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KanbanFragmentViewModel_Factory implements Factory<KanbanFragmentViewModel> {
  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public KanbanFragmentViewModel_Factory(Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Creates a new view model on every call. Nothing is cached here, so sharing one instance must
   * be arranged by the caller.
   */
  @Override
  public KanbanFragmentViewModel get() {
    return newInstance(rowUnitRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static KanbanFragmentViewModel_Factory create(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new KanbanFragmentViewModel_Factory(rowUnitRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers, for use when both arguments are already at hand; the
   * arguments pass through unchecked.
   */
  public static KanbanFragmentViewModel newInstance(RowUnitRepository rowUnitRepository,
      SavedStateHandle savedStateHandle) {
    return new KanbanFragmentViewModel(rowUnitRepository, savedStateHandle);
  }
}
