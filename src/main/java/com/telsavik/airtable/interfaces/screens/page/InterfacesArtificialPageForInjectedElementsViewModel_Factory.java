/*
 * Builds InterfacesArtificialPageForInjectedElementsViewModel for Dagger. The factory holds one
 * Provider for each constructor argument. On each get() it pulls a value from both and passes them
 * to newInstance, which calls the constructor.
 */
package com.telsavik.airtable.interfaces.screens.page;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfacesArtificialPageForInjectedElementsViewModel_Factory implements Factory<InterfacesArtificialPageForInjectedElementsViewModel> {
  /**
   * Resolved only inside get(), so the repository is not created when the factory is built.
   */
  private final Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterfacesArtificialPageForInjectedElementsViewModel_Factory(
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.injectedPageElementRepositoryProvider = injectedPageElementRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterfacesArtificialPageForInjectedElementsViewModel get() {
    // The repository comes first and the SavedStateHandle second, matching the constructor; every
    // call returns a new view model instead of a cached one.
    return newInstance(injectedPageElementRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static InterfacesArtificialPageForInjectedElementsViewModel_Factory create(
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfacesArtificialPageForInjectedElementsViewModel_Factory(injectedPageElementRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from values the caller already holds, without going through
   * providers.
   */
  public static InterfacesArtificialPageForInjectedElementsViewModel newInstance(
      InjectedPageElementRepository injectedPageElementRepository, SavedStateHandle savedStateHandle) {
    return new InterfacesArtificialPageForInjectedElementsViewModel(injectedPageElementRepository, savedStateHandle);
  }
}
