/*
 * Builds StreamIsActiveApplicationFavoriteUseCase for Dagger from an ApplicationRepository and a
 * HomescreenRepository; the ApplicationRepository is imported from the
 * lib.repositories.applications package. create and the constructor only keep the two providers.
 * get asks each provider for a value, application repository first, and passes both to
 * newInstance.
 */
package com.telsavik.airtable.activity.metadata;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.repositories.homescreen.HomescreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamIsActiveApplicationFavoriteUseCase_Factory implements Factory<StreamIsActiveApplicationFavoriteUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  public StreamIsActiveApplicationFavoriteUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
  }

  @Override
  public StreamIsActiveApplicationFavoriteUseCase get() {
    // A new use case is made on every call. Whether the two repositories are shared across those
    // objects depends only on the providers.
    return newInstance(applicationRepositoryProvider.get(), homescreenRepositoryProvider.get());
  }

  public static StreamIsActiveApplicationFavoriteUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    return new StreamIsActiveApplicationFavoriteUseCase_Factory(applicationRepositoryProvider, homescreenRepositoryProvider);
  }

  /**
   * Constructs the use case directly from repositories that are already built, with no provider
   * lookup.
   */
  public static StreamIsActiveApplicationFavoriteUseCase newInstance(
      ApplicationRepository applicationRepository, HomescreenRepository homescreenRepository) {
    return new StreamIsActiveApplicationFavoriteUseCase(applicationRepository, homescreenRepository);
  }
}
