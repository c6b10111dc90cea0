/*
 * Dagger Factory that constructs a HomescreenRepository from a LocalHomescreenRepository and a
 * HomescreenLoadUseCase. The load use case itself takes a LocalHomescreenRepository, so whether
 * both receive the same local repository object depends on the bindings behind the two providers.
 */
package com.telsavik.airtable.repositories.homescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomescreenRepository_Factory implements Factory<HomescreenRepository> {
  private final Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider;

  private final Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider;

  public HomescreenRepository_Factory(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider) {
    this.localHomescreenRepositoryProvider = localHomescreenRepositoryProvider;
    this.homescreenLoadUseCaseProvider = homescreenLoadUseCaseProvider;
  }

  @Override
  public HomescreenRepository get() {
    // The local repository is fetched before the use case, and each call yields a new
    // HomescreenRepository.
    return newInstance(localHomescreenRepositoryProvider.get(), homescreenLoadUseCaseProvider.get());
  }

  public static HomescreenRepository_Factory create(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider) {
    return new HomescreenRepository_Factory(localHomescreenRepositoryProvider, homescreenLoadUseCaseProvider);
  }

  public static HomescreenRepository newInstance(
      LocalHomescreenRepository localHomescreenRepository,
      HomescreenLoadUseCase homescreenLoadUseCase) {
    return new HomescreenRepository(localHomescreenRepository, homescreenLoadUseCase);
  }
}
