/*
 * Supplies CommentInputViewModel instances to Dagger by pulling an ApplicationRepository from the
 * held provider and passing it to the view model's constructor; the static create and newInstance
 * let callers build the factory or a view model directly.
 */
package com.telsavik.airtable.feat.rowactivity;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentInputViewModel_Factory implements Factory<CommentInputViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public CommentInputViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public CommentInputViewModel get() {
    // Each call builds a new view model; whether the repository is shared between calls depends on
    // how the provider is scoped.
    return newInstance(applicationRepositoryProvider.get());
  }

  public static CommentInputViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new CommentInputViewModel_Factory(applicationRepositoryProvider);
  }

  public static CommentInputViewModel newInstance(ApplicationRepository applicationRepository) {
    return new CommentInputViewModel(applicationRepository);
  }
}
