/*
 * Builds MultiLineTextColumnTypeProvider objects from six injected dependencies: context,
 * StringUtils, session manager, cell value repository, PermissionsManager and Json. The
 * constructor only stores the providers. get() resolves each one and forwards the results to
 * newInstance, which performs the actual construction. create offers the same setup as a static
 * method, so callers need not use new on the factory.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultiLineTextColumnTypeProvider_Factory implements Factory<MultiLineTextColumnTypeProvider> {
  /**
   * Providers, not values, are held, so each dependency is resolved only when get() runs rather
   * than when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<Json> jsonProvider;

  public MultiLineTextColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultiLineTextColumnTypeProvider get() {
    // Arguments are evaluated left to right, so the context provider is queried first and the Json
    // provider last. A provider that throws stops the call before later ones are queried.
    return newInstance(applicationContextProvider.get(), stringUtilsProvider.get(), mobileSessionManagerProvider.get(), cellValueRepositoryProvider.get(), permissionsManagerProvider.get(), jsonProvider.get());
  }

  public static MultiLineTextColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Json> jsonProvider) {
    return new MultiLineTextColumnTypeProvider_Factory(applicationContextProvider, stringUtilsProvider, mobileSessionManagerProvider, cellValueRepositoryProvider, permissionsManagerProvider, jsonProvider);
  }

  /**
   * Every call creates a new instance. No argument is checked here, so any null value passes
   * straight to the constructor.
   */
  public static MultiLineTextColumnTypeProvider newInstance(Context applicationContext,
      StringUtils stringUtils, MobileSessionManager mobileSessionManager,
      CellValueRepository cellValueRepository, PermissionsManager permissionsManager, Json json) {
    return new MultiLineTextColumnTypeProvider(applicationContext, stringUtils, mobileSessionManager, cellValueRepository, permissionsManager, json);
  }
}
