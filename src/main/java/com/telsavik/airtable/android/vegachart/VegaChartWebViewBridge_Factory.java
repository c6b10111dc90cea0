/*
 * Builds VegaChartWebViewBridge instances from a CoroutineScope given at call time plus four
 * dependencies taken from providers. It does not implement Factory because get needs that scope as
 * an argument; VegaChartWebViewBridgeFactory_Impl calls it with one. get gathers the provider
 * values and hands them to newInstance, which holds the constructor call.
 */
package com.telsavik.airtable.android.vegachart;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VegaChartWebViewBridge_Factory {
  // The main and default dispatcher providers have the same type, so only their position tells
  // them apart.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public VegaChartWebViewBridge_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Json> jsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.jsonProvider = jsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public VegaChartWebViewBridge get(CoroutineScope coroutineScope) {
    // Each call asks every provider for a value again. The first two dispatcher arguments must
    // stay in main-then-default order: swapping them still compiles but gives the bridge the wrong
    // dispatcher.
    return newInstance(coroutineScope, mainDispatcherProvider.get(), defaultDispatcherProvider.get(), jsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static VegaChartWebViewBridge_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Json> jsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new VegaChartWebViewBridge_Factory(mainDispatcherProvider, defaultDispatcherProvider, jsonProvider, exceptionLoggerProvider);
  }

  public static VegaChartWebViewBridge newInstance(CoroutineScope coroutineScope,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, Json json,
      ExceptionLogger exceptionLogger) {
    // Argument order matches the VegaChartWebViewBridge constructor one for one.
    return new VegaChartWebViewBridge(coroutineScope, mainDispatcher, defaultDispatcher, json, exceptionLogger);
  }
}
