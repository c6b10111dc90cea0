/*
 * Builds InterfacesButtonsBottomSheetViewModel instances from a page repository and a saved state
 * handle, each supplied lazily by a Provider. create() wraps the two providers, get() pulls one
 * value from each and forwards them to newInstance(), and newInstance() calls the view model's
 * constructor directly.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterfacesButtonsBottomSheetViewModel_Factory implements Factory<InterfacesButtonsBottomSheetViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterfacesButtonsBottomSheetViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Calls both providers on every invocation, so each call yields a new view model; an exception
  // from either provider propagates and nothing is built.
  @Override
  public InterfacesButtonsBottomSheetViewModel get() {
    return newInstance(pageRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InterfacesButtonsBottomSheetViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfacesButtonsBottomSheetViewModel_Factory(pageRepositoryProvider, savedStateHandleProvider);
  }

  public static InterfacesButtonsBottomSheetViewModel newInstance(PageRepository pageRepository,
      SavedStateHandle savedStateHandle) {
    return new InterfacesButtonsBottomSheetViewModel(pageRepository, savedStateHandle);
  }
}
