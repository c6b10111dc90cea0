/*
 * Produces QueryChangePlugin objects for Dagger from one QueryRepository provider: get resolves
 * the provider and newInstance constructs a new plugin around the repository.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.queries.QueryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QueryChangePlugin_Factory implements Factory<QueryChangePlugin> {
  private final Provider<QueryRepository> queryRepositoryProvider;

  public QueryChangePlugin_Factory(Provider<QueryRepository> queryRepositoryProvider) {
    this.queryRepositoryProvider = queryRepositoryProvider;
  }

  /**
   * The repository is resolved from the provider on every call, so the factory itself holds no
   * repository between calls.
   */
  @Override
  public QueryChangePlugin get() {
    return newInstance(queryRepositoryProvider.get());
  }

  public static QueryChangePlugin_Factory create(
      Provider<QueryRepository> queryRepositoryProvider) {
    return new QueryChangePlugin_Factory(queryRepositoryProvider);
  }

  public static QueryChangePlugin newInstance(QueryRepository queryRepository) {
    return new QueryChangePlugin(queryRepository);
  }
}
