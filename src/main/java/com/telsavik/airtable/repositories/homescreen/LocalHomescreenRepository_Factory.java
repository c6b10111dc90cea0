/*
 * Dagger Factory that wraps a CoreHomescreenRepository from its provider into a new
 * LocalHomescreenRepository, the type that the load use case and homescreen repository factories
 * here take as input.
 */
package com.telsavik.airtable.repositories.homescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalHomescreenRepository_Factory implements Factory<LocalHomescreenRepository> {
  private final Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider;

  public LocalHomescreenRepository_Factory(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider) {
    this.coreHomescreenRepositoryProvider = coreHomescreenRepositoryProvider;
  }

  @Override
  public LocalHomescreenRepository get() {
    // The core repository is requested from the provider on each call, then passed to newInstance
    // to construct the wrapper.
    return newInstance(coreHomescreenRepositoryProvider.get());
  }

  public static LocalHomescreenRepository_Factory create(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider) {
    return new LocalHomescreenRepository_Factory(coreHomescreenRepositoryProvider);
  }

  public static LocalHomescreenRepository newInstance(
      CoreHomescreenRepository coreHomescreenRepository) {
    return new LocalHomescreenRepository(coreHomescreenRepository);
  }
}
