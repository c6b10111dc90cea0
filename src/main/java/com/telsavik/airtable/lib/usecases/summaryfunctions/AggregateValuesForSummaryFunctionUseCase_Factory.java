/*
 * Builds an AggregateValuesForSummaryFunctionUseCase for Dagger from four dependency providers: an
 * emptiness-check use case, a date column data provider, a Json instance and an Android Context.
 * The providers are stored when the factory is built and read only when get() runs. get() reads
 * each provider once, in constructor-parameter order, and passes the values to newInstance. The
 * static newInstance lets callers that already hold the four dependencies skip the providers.
 */
package com.telsavik.airtable.lib.usecases.summaryfunctions;

import android.content.Context;

import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AggregateValuesForSummaryFunctionUseCase_Factory implements Factory<AggregateValuesForSummaryFunctionUseCase> {
  private final Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyOfVisibleContentProvider;

  private final Provider<DateColumnDataProvider> dateColumnDataProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<Context> contextProvider;

  public AggregateValuesForSummaryFunctionUseCase_Factory(
      Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyOfVisibleContentProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider, Provider<Json> jsonProvider,
      Provider<Context> contextProvider) {
    this.isCellValueEmptyOfVisibleContentProvider = isCellValueEmptyOfVisibleContentProvider;
    this.dateColumnDataProvider = dateColumnDataProvider;
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AggregateValuesForSummaryFunctionUseCase get() {
    // Each call builds a new use case object with the new keyword. Whether the four dependencies
    // are shared between calls depends only on how the supplied providers are scoped.
    return newInstance(isCellValueEmptyOfVisibleContentProvider.get(), dateColumnDataProvider.get(), jsonProvider.get(), contextProvider.get());
  }

  public static AggregateValuesForSummaryFunctionUseCase_Factory create(
      Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyOfVisibleContentProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider, Provider<Json> jsonProvider,
      Provider<Context> contextProvider) {
    return new AggregateValuesForSummaryFunctionUseCase_Factory(isCellValueEmptyOfVisibleContentProvider, dateColumnDataProvider, jsonProvider, contextProvider);
  }

  public static AggregateValuesForSummaryFunctionUseCase newInstance(
      IsCellValueEmptyOfVisibleContentUseCase isCellValueEmptyOfVisibleContentUseCase,
      DateColumnDataProvider dateColumnDataProvider, Json json, Context context) {
    return new AggregateValuesForSummaryFunctionUseCase(isCellValueEmptyOfVisibleContentUseCase, dateColumnDataProvider, json, context);
  }
}
