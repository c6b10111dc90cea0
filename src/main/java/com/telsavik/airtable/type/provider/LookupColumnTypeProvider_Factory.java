/*
 * Builds LookupColumnTypeProvider objects for Dagger. On each get() call, the three providers held
 * in the fields are queried and their values are handed to newInstance, which calls the
 * constructor. create wraps the providers in a factory, while newInstance lets callers that
 * already hold the three dependencies build the object directly.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class LookupColumnTypeProvider_Factory implements Factory<LookupColumnTypeProvider> {
  private final Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Json> jsonProvider;

  public LookupColumnTypeProvider_Factory(
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<Context> applicationContextProvider, Provider<Json> jsonProvider) {
    this.resolveLookupResultTypeProvider = resolveLookupResultTypeProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LookupColumnTypeProvider get() {
    // Each call constructs a fresh LookupColumnTypeProvider. Java evaluates the arguments left to
    // right, so any side effects of the providers' get() calls happen in that order.
    return newInstance(resolveLookupResultTypeProvider.get(), applicationContextProvider.get(), jsonProvider.get());
  }

  public static LookupColumnTypeProvider_Factory create(
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<Context> applicationContextProvider, Provider<Json> jsonProvider) {
    return new LookupColumnTypeProvider_Factory(resolveLookupResultTypeProvider, applicationContextProvider, jsonProvider);
  }

  public static LookupColumnTypeProvider newInstance(
      ResolveLookupResultTypeUseCase resolveLookupResultTypeUseCase,
      Context applicationContext, Json json) {
    return new LookupColumnTypeProvider(resolveLookupResultTypeUseCase, applicationContext, json);
  }
}
