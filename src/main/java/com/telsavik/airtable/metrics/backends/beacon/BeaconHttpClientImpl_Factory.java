/*
 * Builds a BeaconHttpClientImpl from nine injected values: a root URL string, a kotlinx Json
 * instance, an OkHttpClient, a persistent JSON store, a preferences reader and writer, a debug
 * flag, an RxJava scheduler for flushing logs and a coroutine I/O dispatcher. get resolves all
 * nine providers and passes them to newInstance, which calls the constructor in the same order.
 * create builds the factory from providers alone.
 */
package com.telsavik.airtable.metrics.backends.beacon;

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.model.lib.tools.PersistentJsonStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class BeaconHttpClientImpl_Factory implements Factory<BeaconHttpClientImpl> {
  /**
   * The root URL comes from a plain String provider, so it is set apart from other strings only by
   * the binding wired into this slot.
   */
  private final Provider<String> rootUrlProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PersistentJsonStore> persistentStoreProvider;

  /**
   * Reading and writing preferences arrive as separate providers and reach the client as two
   * distinct arguments, reader first.
   */
  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<Boolean> isDebugProvider;

  /**
   * The client receives two concurrency sources: an RxJava Scheduler for flushing logs and a
   * coroutine dispatcher for I/O. Both are passed through untouched.
   */
  private final Provider<Scheduler> flushLogsSchedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BeaconHttpClientImpl_Factory(Provider<String> rootUrlProvider, Provider<Json> jsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PersistentJsonStore> persistentStoreProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider, Provider<Boolean> isDebugProvider,
      Provider<Scheduler> flushLogsSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rootUrlProvider = rootUrlProvider;
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.persistentStoreProvider = persistentStoreProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.isDebugProvider = isDebugProvider;
    this.flushLogsSchedulerProvider = flushLogsSchedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BeaconHttpClientImpl get() {
    // Providers are queried in argument order, and the Boolean debug flag is unboxed for
    // newInstance, so a null value throws a NullPointerException. Each call builds a separate
    // client.
    return newInstance(rootUrlProvider.get(), jsonProvider.get(), okHttpClientProvider.get(), persistentStoreProvider.get(), prefsReaderProvider.get(), prefsWriterProvider.get(), isDebugProvider.get(), flushLogsSchedulerProvider.get(), ioDispatcherProvider.get());
  }

  public static BeaconHttpClientImpl_Factory create(Provider<String> rootUrlProvider,
      Provider<Json> jsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PersistentJsonStore> persistentStoreProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<Boolean> isDebugProvider, Provider<Scheduler> flushLogsSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BeaconHttpClientImpl_Factory(rootUrlProvider, jsonProvider, okHttpClientProvider, persistentStoreProvider, prefsReaderProvider, prefsWriterProvider, isDebugProvider, flushLogsSchedulerProvider, ioDispatcherProvider);
  }

  public static BeaconHttpClientImpl newInstance(String rootUrl, Json json,
      OkHttpClient okHttpClient, PersistentJsonStore persistentStore, PrefsReader prefsReader,
      PrefsWriter prefsWriter, boolean isDebug, Scheduler flushLogsScheduler,
      CoroutineDispatcher ioDispatcher) {
    return new BeaconHttpClientImpl(rootUrl, json, okHttpClient, persistentStore, prefsReader, prefsWriter, isDebug, flushLogsScheduler, ioDispatcher);
  }
}
