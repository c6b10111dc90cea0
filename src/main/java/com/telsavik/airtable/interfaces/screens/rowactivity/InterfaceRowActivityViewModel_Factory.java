/*
 * Builds InterfaceRowActivityViewModel from four dependencies held as providers. create wraps the
 * providers in a factory. Each get() call asks every provider for a value at that moment and
 * passes the values, in constructor order, to newInstance, which calls the constructor.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.usecases.StreamExpandedRowColumnIdsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceRowActivityViewModel_Factory implements Factory<InterfaceRowActivityViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<StreamExpandedRowColumnIdsUseCase> streamExpandedRowColumnIdsProvider;

  /**
   * SavedStateHandle is resolved on each get() call like the others, so each view model receives
   * whatever handle that provider yields when the view model is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public InterfaceRowActivityViewModel_Factory(Provider<PageRepository> pageRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<StreamExpandedRowColumnIdsUseCase> streamExpandedRowColumnIdsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.streamExpandedRowColumnIdsProvider = streamExpandedRowColumnIdsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterfaceRowActivityViewModel get() {
    // Returns a new view model on every call. Whether the dependencies are fresh or shared depends
    // on what each provider returns, and the argument order must match the constructor's parameter
    // order.
    return newInstance(pageRepositoryProvider.get(), permissionsManagerProvider.get(), streamExpandedRowColumnIdsProvider.get(), savedStateHandleProvider.get());
  }

  public static InterfaceRowActivityViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<StreamExpandedRowColumnIdsUseCase> streamExpandedRowColumnIdsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfaceRowActivityViewModel_Factory(pageRepositoryProvider, permissionsManagerProvider, streamExpandedRowColumnIdsProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from values already resolved, with no providers involved.
   */
  public static InterfaceRowActivityViewModel newInstance(PageRepository pageRepository,
      PermissionsManager permissionsManager,
      StreamExpandedRowColumnIdsUseCase streamExpandedRowColumnIdsUseCase,
      SavedStateHandle savedStateHandle) {
    return new InterfaceRowActivityViewModel(pageRepository, permissionsManager, streamExpandedRowColumnIdsUseCase, savedStateHandle);
  }
}
