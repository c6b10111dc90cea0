/*
 * Builds InterfaceRowCommentFeedScreenViewModel instances for Dagger. An instance stores two
 * providers and resolves them on every get() call. The static create wraps providers in a new
 * factory. The static newInstance builds the view model directly from dependencies that are
 * already resolved.
 */
package com.telsavik.airtable.interfaces.screens.comments;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfaceRowCommentFeedScreenViewModel_Factory implements Factory<InterfaceRowCommentFeedScreenViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterfaceRowCommentFeedScreenViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterfaceRowCommentFeedScreenViewModel get() {
    // Both providers are asked again on each call, so every call returns a new view model; whether
    // the repository is shared depends on its provider.
    return newInstance(pageRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InterfaceRowCommentFeedScreenViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfaceRowCommentFeedScreenViewModel_Factory(pageRepositoryProvider, savedStateHandleProvider);
  }

  public static InterfaceRowCommentFeedScreenViewModel newInstance(
      PageRepository pageRepository, SavedStateHandle savedStateHandle) {
    return new InterfaceRowCommentFeedScreenViewModel(pageRepository, savedStateHandle);
  }
}
