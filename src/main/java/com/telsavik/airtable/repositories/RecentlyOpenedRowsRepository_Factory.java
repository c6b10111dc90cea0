/*
 * Builds RecentlyOpenedRowsRepository from two injected dependencies, an I/O CoroutineScope and a
 * RecentlyOpenedRowDao. get() resolves both providers on each call and hands them to
 * newInstance(), the one place the constructor is invoked. create() only wraps the providers, so
 * nothing is resolved until get() runs.
 */
package com.telsavik.airtable.repositories;

import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RecentlyOpenedRowsRepository_Factory implements Factory<RecentlyOpenedRowsRepository> {
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider;

  public RecentlyOpenedRowsRepository_Factory(Provider<CoroutineScope> ioScopeProvider,
      Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider) {
    this.ioScopeProvider = ioScopeProvider;
    this.recentlyOpenedRowDaoProvider = recentlyOpenedRowDaoProvider;
  }

  @Override
  public RecentlyOpenedRowsRepository get() {
    // Java evaluates arguments left to right, so the scope is resolved before the DAO. The order
    // must match newInstance()'s parameters because values are passed by position.
    return newInstance(ioScopeProvider.get(), recentlyOpenedRowDaoProvider.get());
  }

  public static RecentlyOpenedRowsRepository_Factory create(
      Provider<CoroutineScope> ioScopeProvider,
      Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider) {
    return new RecentlyOpenedRowsRepository_Factory(ioScopeProvider, recentlyOpenedRowDaoProvider);
  }

  public static RecentlyOpenedRowsRepository newInstance(CoroutineScope ioScope,
      RecentlyOpenedRowDao recentlyOpenedRowDao) {
    return new RecentlyOpenedRowsRepository(ioScope, recentlyOpenedRowDao);
  }
}
