/*
 * Supplies a RecentlyOpenedRowDao by taking the database from its provider and handing it to the
 * module companion's provideRecentlyOpenedRowDao. The static method serves callers that already
 * hold a database instance.
 */
package com.telsavik.airtable.libdb;

import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_Companion_ProvideRecentlyOpenedRowDaoFactory implements Factory<RecentlyOpenedRowDao> {
  private final Provider<AirtableRoomDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideRecentlyOpenedRowDaoFactory(
      Provider<AirtableRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentlyOpenedRowDao get() {
    // The database is requested from the provider on every get, and this factory keeps no
    // reference to the DAO it returns.
    return provideRecentlyOpenedRowDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideRecentlyOpenedRowDaoFactory create(
      Provider<AirtableRoomDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideRecentlyOpenedRowDaoFactory(databaseProvider);
  }

  public static RecentlyOpenedRowDao provideRecentlyOpenedRowDao(AirtableRoomDatabase database) {
    // A null result from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideRecentlyOpenedRowDao(database));
  }
}
