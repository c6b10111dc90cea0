/*
 * Supplies StreamConstrainedLayoutPageElementAncestorUseCase objects to Dagger. It resolves its
 * single page repository provider on each get and passes the repository through newInstance to the
 * use case constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamConstrainedLayoutPageElementAncestorUseCase_Factory implements Factory<StreamConstrainedLayoutPageElementAncestorUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public StreamConstrainedLayoutPageElementAncestorUseCase_Factory(
      Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public StreamConstrainedLayoutPageElementAncestorUseCase get() {
    // No caching happens here, so each call yields a distinct use case sharing whatever repository
    // the binding supplies.
    return newInstance(pageRepositoryProvider.get());
  }

  public static StreamConstrainedLayoutPageElementAncestorUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new StreamConstrainedLayoutPageElementAncestorUseCase_Factory(pageRepositoryProvider);
  }

  public static StreamConstrainedLayoutPageElementAncestorUseCase newInstance(
      PageRepository pageRepository) {
    return new StreamConstrainedLayoutPageElementAncestorUseCase(pageRepository);
  }
}
