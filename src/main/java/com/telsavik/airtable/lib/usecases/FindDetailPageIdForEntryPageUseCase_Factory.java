/*
 * Supplies FindDetailPageIdForEntryPageUseCase objects to Dagger. It resolves the page repository,
 * its single dependency, on each get and passes it through newInstance to the use case
 * constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FindDetailPageIdForEntryPageUseCase_Factory implements Factory<FindDetailPageIdForEntryPageUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public FindDetailPageIdForEntryPageUseCase_Factory(
      Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public FindDetailPageIdForEntryPageUseCase get() {
    // A new use case is built on every call. Only the page repository's binding can make the
    // injected repository shared.
    return newInstance(pageRepositoryProvider.get());
  }

  public static FindDetailPageIdForEntryPageUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new FindDetailPageIdForEntryPageUseCase_Factory(pageRepositoryProvider);
  }

  public static FindDetailPageIdForEntryPageUseCase newInstance(PageRepository pageRepository) {
    return new FindDetailPageIdForEntryPageUseCase(pageRepository);
  }
}
