/*
 * Builds ElkHttpClientImpl instances for Dagger. The factory holds one provider per constructor
 * argument, and on each get it pulls a value from every provider and passes them to the
 * constructor in a fixed order. create is the static entry used to wire the factory, and
 * newInstance lets callers that already hold the values skip the providers.
 */
package com.telsavik.airtable.metrics.backends.elk;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class ElkHttpClientImpl_Factory implements Factory<ElkHttpClientImpl> {
  private final Provider<String> rootUrlProvider;

  private final Provider<Single<String>> hyperbaseVersionProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<Scheduler> flushLogsSchedulerProvider;

  public ElkHttpClientImpl_Factory(Provider<String> rootUrlProvider,
      Provider<Single<String>> hyperbaseVersionProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<Scheduler> flushLogsSchedulerProvider) {
    this.rootUrlProvider = rootUrlProvider;
    this.hyperbaseVersionProvider = hyperbaseVersionProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.flushLogsSchedulerProvider = flushLogsSchedulerProvider;
  }

  @Override
  public ElkHttpClientImpl get() {
    // Providers are read in constructor order on every call, and this factory keeps no instance,
    // so each get builds a new client; any single-instance behaviour has to come from whoever
    // holds the factory.
    return newInstance(rootUrlProvider.get(), hyperbaseVersionProvider.get(), okHttpClientProvider.get(), jsonProvider.get(), flushLogsSchedulerProvider.get());
  }

  public static ElkHttpClientImpl_Factory create(Provider<String> rootUrlProvider,
      Provider<Single<String>> hyperbaseVersionProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<Scheduler> flushLogsSchedulerProvider) {
    return new ElkHttpClientImpl_Factory(rootUrlProvider, hyperbaseVersionProvider, okHttpClientProvider, jsonProvider, flushLogsSchedulerProvider);
  }

  /**
   * Argument order matches the ElkHttpClientImpl constructor; the metrics component's switching
   * provider calls that constructor directly with the same order.
   */
  public static ElkHttpClientImpl newInstance(String rootUrl, Single<String> hyperbaseVersion,
      OkHttpClient okHttpClient, Json json, Scheduler flushLogsScheduler) {
    return new ElkHttpClientImpl(rootUrl, hyperbaseVersion, okHttpClient, json, flushLogsScheduler);
  }
}
