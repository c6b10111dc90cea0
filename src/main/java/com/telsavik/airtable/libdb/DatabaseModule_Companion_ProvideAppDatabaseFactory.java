/*
 * Supplies the app's Room database through a dagger Factory. On every call, get asks the context
 * provider for a Context and passes it to DatabaseModule.Companion.provideAppDatabase. A null
 * result is rejected by checkNotNullFromProvides. The factory keeps no database reference of its
 * own.
 */
package com.telsavik.airtable.libdb;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Delegates to DatabaseModule.Companion.provideAppDatabase (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class DatabaseModule_Companion_ProvideAppDatabaseFactory implements Factory<AirtableRoomDatabase> {
  /**
   * This provider is asked once per get call, not once at construction.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_Companion_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AirtableRoomDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_Companion_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AirtableRoomDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideAppDatabase(context));
  }
}
