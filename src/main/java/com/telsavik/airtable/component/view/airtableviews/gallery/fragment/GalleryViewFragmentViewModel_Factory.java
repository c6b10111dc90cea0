/*
 * Creates GalleryViewFragmentViewModel instances from a RowUnitRepository provider and a
 * SavedStateHandle provider. The get method resolves both providers and delegates to newInstance,
 * which calls the view model constructor. The create method wraps the two providers in a new
 * factory.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only the two providers, so a single factory can serve any number of get calls.
 */
public final class GalleryViewFragmentViewModel_Factory implements Factory<GalleryViewFragmentViewModel> {
  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GalleryViewFragmentViewModel_Factory(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Builds a new view model on every call. The repository provider is read before the saved-state
   * provider, and an exception from the first provider means the second is never read.
   */
  @Override
  public GalleryViewFragmentViewModel get() {
    return newInstance(rowUnitRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GalleryViewFragmentViewModel_Factory create(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GalleryViewFragmentViewModel_Factory(rowUnitRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without going through
   * providers.
   */
  public static GalleryViewFragmentViewModel newInstance(RowUnitRepository rowUnitRepository,
      SavedStateHandle savedStateHandle) {
    return new GalleryViewFragmentViewModel(rowUnitRepository, savedStateHandle);
  }
}
