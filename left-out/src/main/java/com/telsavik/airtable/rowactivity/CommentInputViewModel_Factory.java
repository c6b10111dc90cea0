/*
 * Builds CommentInputViewModel objects from a single ApplicationRepository dependency. Dagger
 * keeps this factory and calls get(), which resolves the repository from its provider and passes
 * it to newInstance, the one place that calls the constructor.
 */
package com.telsavik.airtable.rowactivity;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentInputViewModel_Factory implements Factory<CommentInputViewModel> {
  /**
   * Resolved only inside get(), so no repository is looked up until a view model is actually
   * built.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public CommentInputViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public CommentInputViewModel get() {
    return newInstance(applicationRepositoryProvider.get());
  }

  public static CommentInputViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new CommentInputViewModel_Factory(applicationRepositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can build the view model without any
   * provider.
   */
  public static CommentInputViewModel newInstance(ApplicationRepository applicationRepository) {
    return new CommentInputViewModel(applicationRepository);
  }
}
