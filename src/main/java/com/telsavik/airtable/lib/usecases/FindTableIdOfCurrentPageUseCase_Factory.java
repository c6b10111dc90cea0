/*
 * Supplies FindTableIdOfCurrentPageUseCase objects to Dagger. Its single page repository provider
 * is resolved on each get and forwarded through newInstance to the use case constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FindTableIdOfCurrentPageUseCase_Factory implements Factory<FindTableIdOfCurrentPageUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public FindTableIdOfCurrentPageUseCase_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public FindTableIdOfCurrentPageUseCase get() {
    // Nothing is cached in the factory, so two get calls return two separate use case objects.
    return newInstance(pageRepositoryProvider.get());
  }

  public static FindTableIdOfCurrentPageUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new FindTableIdOfCurrentPageUseCase_Factory(pageRepositoryProvider);
  }

  public static FindTableIdOfCurrentPageUseCase newInstance(PageRepository pageRepository) {
    return new FindTableIdOfCurrentPageUseCase(pageRepository);
  }
}
