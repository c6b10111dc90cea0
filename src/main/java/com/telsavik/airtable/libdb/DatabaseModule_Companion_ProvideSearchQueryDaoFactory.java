/*
 * Supplies a SearchTermDao by taking the database from its provider and passing it to the module
 * companion's provideSearchQueryDao, whose result is checked for null before it is returned.
 */
package com.telsavik.airtable.libdb;

import com.telsavik.airtable.libdb.search.SearchTermDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_Companion_ProvideSearchQueryDaoFactory implements Factory<SearchTermDao> {
  private final Provider<AirtableRoomDatabase> databaseProvider;

  public DatabaseModule_Companion_ProvideSearchQueryDaoFactory(
      Provider<AirtableRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchTermDao get() {
    return provideSearchQueryDao(databaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideSearchQueryDaoFactory create(
      Provider<AirtableRoomDatabase> databaseProvider) {
    return new DatabaseModule_Companion_ProvideSearchQueryDaoFactory(databaseProvider);
  }

  public static SearchTermDao provideSearchQueryDao(AirtableRoomDatabase database) {
    // A null from the module method surfaces here as a NullPointerException instead of reaching
    // the caller as a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideSearchQueryDao(database));
  }
}
