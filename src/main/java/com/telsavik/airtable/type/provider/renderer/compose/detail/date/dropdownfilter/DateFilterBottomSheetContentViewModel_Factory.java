/*
 * Builds DateFilterBottomSheetContentViewModel instances for Dagger from a Context provider and a
 * Json provider. get() pulls both values and passes them to newInstance, which calls the
 * constructor; create() wraps the two providers in a new factory.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DateFilterBottomSheetContentViewModel_Factory implements Factory<DateFilterBottomSheetContentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  public DateFilterBottomSheetContentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  // Each call builds a new view model. The Context is fetched before the Json, matching the
  // constructor's parameter order.
  @Override
  public DateFilterBottomSheetContentViewModel get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static DateFilterBottomSheetContentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    return new DateFilterBottomSheetContentViewModel_Factory(contextProvider, jsonProvider);
  }

  public static DateFilterBottomSheetContentViewModel newInstance(Context context, Json json) {
    return new DateFilterBottomSheetContentViewModel(context, json);
  }
}
