/*
 * Dagger factory for DateColumnTypeProvider, the widest factory here at seven dependencies:
 * application context, application repository, date utilities, cell value repository, JSON, date
 * column data and feature flags. The constructor or create() captures one Provider per dependency.
 * get() resolves all seven in a fixed order and passes them to newInstance, which constructs a new
 * object on each call.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.model.lib.utils.DateUtils;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class DateColumnTypeProvider_Factory implements Factory<DateColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Despite the name, this field holds a Provider of DateColumnDataProvider. Calling get() on it
   * yields the data provider itself, which the target constructor receives as dateColumnData.
   */
  private final Provider<DateColumnDataProvider> dateColumnDataProvider;

  /**
   * Also a Provider wrapper; its get() yields the FeatureFlagDataProvider passed last to the
   * constructor.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public DateColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.dateColumnDataProvider = dateColumnDataProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public DateColumnTypeProvider get() {
    // The arguments are resolved as context, application repository, date utilities, cell value
    // repository, JSON, date column data, feature flags. Keep this sequence in step with
    // newInstance when adding or removing a dependency.
    return newInstance(applicationContextProvider.get(), applicationRepositoryProvider.get(), dateUtilsProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get(), dateColumnDataProvider.get(), featureFlagDataProvider.get());
  }

  public static DateColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new DateColumnTypeProvider_Factory(applicationContextProvider, applicationRepositoryProvider, dateUtilsProvider, cellValueRepositoryProvider, jsonProvider, dateColumnDataProvider, featureFlagDataProvider);
  }

  /**
   * Builds the column type provider from concrete dependencies. The date column data argument sits
   * between JSON and the feature flags.
   */
  public static DateColumnTypeProvider newInstance(Context applicationContext,
      ApplicationRepository applicationRepository, DateUtils dateUtils,
      CellValueRepository cellValueRepository, Json json, DateColumnDataProvider dateColumnData,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new DateColumnTypeProvider(applicationContext, applicationRepository, dateUtils, cellValueRepository, json, dateColumnData, featureFlagDataProvider);
  }
}
