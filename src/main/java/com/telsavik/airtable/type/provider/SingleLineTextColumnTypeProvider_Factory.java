/*
 * Supplies SingleLineTextColumnTypeProvider instances through Dagger's Factory interface, using
 * the context, StringUtils, MobileSessionManager, CellValueRepository and Json. The five providers
 * are captured when the factory is made, by the constructor or by create. On get(), their values
 * are fetched and handed to newInstance, which calls the constructor with them in the same order.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class SingleLineTextColumnTypeProvider_Factory implements Factory<SingleLineTextColumnTypeProvider> {
  /**
   * Fields are final and never reassigned, so one factory always draws from the same five
   * providers.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public SingleLineTextColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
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
  public SingleLineTextColumnTypeProvider get() {
    // Nothing is stored between calls. Each get() resolves all five providers left to right and
    // yields a distinct object.
    return newInstance(applicationContextProvider.get(), stringUtilsProvider.get(), mobileSessionManagerProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static SingleLineTextColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    // Returns a new factory each time it is called. Two factories built over the same providers
    // behave alike.
    return new SingleLineTextColumnTypeProvider_Factory(applicationContextProvider, stringUtilsProvider, mobileSessionManagerProvider, cellValueRepositoryProvider, jsonProvider);
  }

  public static SingleLineTextColumnTypeProvider newInstance(Context applicationContext,
      StringUtils stringUtils, MobileSessionManager mobileSessionManager,
      CellValueRepository cellValueRepository, Json json) {
    // Direct path to the constructor. The parameter order must match the one get() uses.
    return new SingleLineTextColumnTypeProvider(applicationContext, stringUtils, mobileSessionManager, cellValueRepository, json);
  }
}
