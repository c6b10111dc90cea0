/*
 * Supplies SearchSearchTermStateDelegate objects to Dagger, with the local search row repository
 * as the only dependency. get() reads that provider at call time, not when the factory is built,
 * so each call resolves the repository again through the provider.
 */
package com.telsavik.airtable.activity.search;

import com.telsavik.airtable.activity.search.searchmanager.LocalSearchRowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchSearchTermStateDelegate_Factory implements Factory<SearchSearchTermStateDelegate> {
  private final Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider;

  public SearchSearchTermStateDelegate_Factory(
      Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider) {
    this.localSearchRowRepositoryProvider = localSearchRowRepositoryProvider;
  }

  @Override
  public SearchSearchTermStateDelegate get() {
    return newInstance(localSearchRowRepositoryProvider.get());
  }

  public static SearchSearchTermStateDelegate_Factory create(
      Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider) {
    return new SearchSearchTermStateDelegate_Factory(localSearchRowRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the delegate without going through a provider.
   */
  public static SearchSearchTermStateDelegate newInstance(
      LocalSearchRowRepository localSearchRowRepository) {
    return new SearchSearchTermStateDelegate(localSearchRowRepository);
  }
}
