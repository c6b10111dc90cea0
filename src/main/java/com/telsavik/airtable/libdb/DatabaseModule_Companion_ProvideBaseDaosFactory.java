/*
 * Builds the set of BaseDao objects from one recently-opened-row DAO and one search-term DAO, both
 * taken from providers and passed to the module companion's provideBaseDaos. The static create and
 * provideBaseDaos methods let callers build the factory, or call the module method directly,
 * without going through get.
 */
package com.telsavik.airtable.libdb;

import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao;
import com.telsavik.airtable.libdb.search.SearchTermDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class DatabaseModule_Companion_ProvideBaseDaosFactory implements Factory<Set<BaseDao>> {
  private final Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider;

  private final Provider<SearchTermDao> serachTermDaoProvider;

  public DatabaseModule_Companion_ProvideBaseDaosFactory(
      Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider,
      Provider<SearchTermDao> serachTermDaoProvider) {
    this.recentlyOpenedRowDaoProvider = recentlyOpenedRowDaoProvider;
    this.serachTermDaoProvider = serachTermDaoProvider;
  }

  @Override
  public Set<BaseDao> get() {
    // Each call pulls fresh values from both providers, the recently-opened DAO first, and builds
    // a new set; nothing is cached here.
    return provideBaseDaos(recentlyOpenedRowDaoProvider.get(), serachTermDaoProvider.get());
  }

  public static DatabaseModule_Companion_ProvideBaseDaosFactory create(
      Provider<RecentlyOpenedRowDao> recentlyOpenedRowDaoProvider,
      Provider<SearchTermDao> serachTermDaoProvider) {
    return new DatabaseModule_Companion_ProvideBaseDaosFactory(recentlyOpenedRowDaoProvider, serachTermDaoProvider);
  }

  public static Set<BaseDao> provideBaseDaos(RecentlyOpenedRowDao recentlyOpenedRowDao,
      SearchTermDao serachTermDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null set.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideBaseDaos(recentlyOpenedRowDao, serachTermDao));
  }
}
