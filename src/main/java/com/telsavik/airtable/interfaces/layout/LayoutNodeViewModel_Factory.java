/*
 * Builds LayoutNodeViewModel instances for dependency injection: get pulls a PageRepository from
 * the stored provider and hands it to newInstance, so each get call constructs a new view model.
 */
package com.telsavik.airtable.interfaces.layout;

import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LayoutNodeViewModel_Factory implements Factory<LayoutNodeViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public LayoutNodeViewModel_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LayoutNodeViewModel get() {
    // The repository is fetched on every call rather than once at construction, so the provider
    // decides whether instances share it.
    return newInstance(pageRepositoryProvider.get());
  }

  public static LayoutNodeViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new LayoutNodeViewModel_Factory(pageRepositoryProvider);
  }

  public static LayoutNodeViewModel newInstance(PageRepository pageRepository) {
    return new LayoutNodeViewModel(pageRepository);
  }
}
