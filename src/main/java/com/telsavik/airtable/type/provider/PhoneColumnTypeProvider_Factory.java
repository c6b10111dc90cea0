/*
 * Makes PhoneColumnTypeProvider objects for Dagger from five dependencies: context, StringUtils,
 * MobileSessionManager, CellValueRepository and Json. Providers are stored through the constructor
 * or create. get() resolves them in order and forwards the values to newInstance, where the object
 * is actually constructed.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class PhoneColumnTypeProvider_Factory implements Factory<PhoneColumnTypeProvider> {
  /**
   * Each field holds a Provider rather than a value. The dependency is obtained only when get()
   * runs and can differ between calls if its provider returns new objects.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public PhoneColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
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
  public PhoneColumnTypeProvider get() {
    // Evaluation is left to right, context first and Json last. If one provider throws, the later
    // ones are not queried and no instance is built.
    return newInstance(applicationContextProvider.get(), stringUtilsProvider.get(), mobileSessionManagerProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static PhoneColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new PhoneColumnTypeProvider_Factory(applicationContextProvider, stringUtilsProvider, mobileSessionManagerProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Every call constructs a new PhoneColumnTypeProvider, and no null checks are made here.
   */
  public static PhoneColumnTypeProvider newInstance(Context applicationContext,
      StringUtils stringUtils, MobileSessionManager mobileSessionManager,
      CellValueRepository cellValueRepository, Json json) {
    return new PhoneColumnTypeProvider(applicationContext, stringUtils, mobileSessionManager, cellValueRepository, json);
  }
}
