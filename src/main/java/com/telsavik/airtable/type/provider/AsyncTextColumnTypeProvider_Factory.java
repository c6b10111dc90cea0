/*
 * Dagger factory that builds an AsyncTextColumnTypeProvider from five injected dependencies. The
 * constructor, or create(), stores one Provider per dependency. Each get() resolves all five at
 * that moment and passes them to newInstance, which calls the constructor directly. Because of
 * this, every get() yields a new provider object. Whether the dependencies themselves are shared
 * depends on how each Provider is bound, not on this class.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AsyncTextColumnTypeProvider_Factory implements Factory<AsyncTextColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public AsyncTextColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AsyncTextColumnTypeProvider get() {
    // Arguments are resolved in constructor order: context, feature flags, cell value repository,
    // user session, JSON. Any reordering must stay aligned with newInstance and the target
    // constructor.
    return newInstance(applicationContextProvider.get(), featureFlagDataProvider.get(), cellValueRepositoryProvider.get(), userSessionRepositoryProvider.get(), jsonProvider.get());
  }

  public static AsyncTextColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new AsyncTextColumnTypeProvider_Factory(applicationContextProvider, featureFlagDataProvider, cellValueRepositoryProvider, userSessionRepositoryProvider, jsonProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the five dependencies can build
   * the column type provider without a factory.
   */
  public static AsyncTextColumnTypeProvider newInstance(Context applicationContext,
      FeatureFlagDataProvider featureFlagDataProvider,
      CellValueRepository cellValueRepository, UserSessionRepository userSessionRepository,
      Json json) {
    return new AsyncTextColumnTypeProvider(applicationContext, featureFlagDataProvider, cellValueRepository, userSessionRepository, json);
  }
}
