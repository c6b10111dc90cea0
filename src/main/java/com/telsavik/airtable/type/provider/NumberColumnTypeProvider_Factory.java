/*
 * Provides NumberColumnTypeProvider instances to Dagger from the application context, StringUtils,
 * the session manager, the cell value repository and Json. The constructor stores the five
 * providers. get() queries them and passes the values to newInstance, which builds the object.
 * create is a static equivalent of the constructor.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class NumberColumnTypeProvider_Factory implements Factory<NumberColumnTypeProvider> {
  /**
   * All five fields are final and assigned once, so the set of providers a factory uses cannot
   * change after it is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public NumberColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public NumberColumnTypeProvider get() {
    // A new NumberColumnTypeProvider is returned on every call, built from whatever each provider
    // yields at that moment.
    return newInstance(applicationContextProvider.get(), stringUtilsProvider.get(), mobileSessionManagerProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static NumberColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new NumberColumnTypeProvider_Factory(applicationContextProvider, stringUtilsProvider, mobileSessionManagerProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Also usable without the factory, by callers that already have the five resolved values.
   * Arguments go to the constructor in the same order.
   */
  public static NumberColumnTypeProvider newInstance(Context applicationContext,
      StringUtils stringUtils, MobileSessionManager mobileSessionManager,
      CellValueRepository cellValueRepository, Json json) {
    return new NumberColumnTypeProvider(applicationContext, stringUtils, mobileSessionManager, cellValueRepository, json);
  }
}
