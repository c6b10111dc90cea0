/*
 * Dagger factory for ForeignKeyColumnTypeProvider. It holds providers for the application context,
 * a Navigator, the application repository, the query repository, a JSON instance and the
 * foreign-key column data provider. Each get() resolves all six and forwards them through
 * newInstance to the constructor, returning a fresh object per call. create() performs the same
 * wiring as the public constructor for component code.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ForeignKeyColumnTypeProvider_Factory implements Factory<ForeignKeyColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The field wraps the data provider in a Provider; calling get() yields the
   * ForeignKeyColumnDataProvider that the constructor takes last.
   */
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  public ForeignKeyColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider, Provider<Json> jsonProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  @Override
  public ForeignKeyColumnTypeProvider get() {
    // Resolution order is context, navigator, application repository, query repository, JSON,
    // foreign-key column data, matching the constructor parameters one to one.
    return newInstance(applicationContextProvider.get(), navigatorProvider.get(), applicationRepositoryProvider.get(), queryRepositoryProvider.get(), jsonProvider.get(), foreignKeyColumnDataProvider.get());
  }

  public static ForeignKeyColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider, Provider<Json> jsonProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    return new ForeignKeyColumnTypeProvider_Factory(applicationContextProvider, navigatorProvider, applicationRepositoryProvider, queryRepositoryProvider, jsonProvider, foreignKeyColumnDataProvider);
  }

  /**
   * Constructs the provider directly from six ready dependencies, without any Provider lookups.
   */
  public static ForeignKeyColumnTypeProvider newInstance(Context applicationContext,
      Navigator navigator, ApplicationRepository applicationRepository,
      QueryRepository queryRepository, Json json,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    return new ForeignKeyColumnTypeProvider(applicationContext, navigator, applicationRepository, queryRepository, json, foreignKeyColumnDataProvider);
  }
}
