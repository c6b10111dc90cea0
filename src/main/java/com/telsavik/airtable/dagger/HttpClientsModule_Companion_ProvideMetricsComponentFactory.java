/*
 * Assembles the MetricsComponent from nine dependencies collected from providers on each get().
 * They are a Context, sets of EventLogger and Interceptor, an ExceptionLogger, a Single<String>
 * code version, a prefs reader and writer, the debug X509TrustManager and a main-thread Scheduler.
 * All nine go to the companion module method in one call, and the result is null-checked. The
 * constructor, create and the static method all take the arguments in the same order, which must
 * stay aligned with the module method's parameter list.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.metrics.core.EventLogger;
import com.telsavik.airtable.metrics.di.MetricsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Set;

import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

public final class HttpClientsModule_Companion_ProvideMetricsComponentFactory implements Factory<MetricsComponent> {
  private final Provider<Context> contextProvider;

  /**
   * The whole Set is fetched and passed on; an empty set is passed through unchanged.
   */
  private final Provider<Set<EventLogger>> loggersProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Provides a Single, not a String, so get() does not subscribe to it and no version lookup
   * happens in this class.
   */
  private final Provider<Single<String>> hyperbaseCodeVersionProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  /**
   * Resolved at each get() like the other eight providers, so the trust manager passed in is
   * whatever that binding yields at that moment.
   */
  private final Provider<X509TrustManager> debugTrustManagerProvider;

  /**
   * The Scheduler is only passed on; nothing in this class schedules work on it.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public HttpClientsModule_Companion_ProvideMetricsComponentFactory(
      Provider<Context> contextProvider, Provider<Set<EventLogger>> loggersProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Single<String>> hyperbaseCodeVersionProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider, Provider<X509TrustManager> debugTrustManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.loggersProvider = loggersProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.hyperbaseCodeVersionProvider = hyperbaseCodeVersionProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.debugTrustManagerProvider = debugTrustManagerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public MetricsComponent get() {
    // Calls the nine providers left to right before the module method, and a failure in any of
    // them stops the rest. Calling get() twice queries each provider twice and calls the module
    // method twice.
    return provideMetricsComponent(contextProvider.get(), loggersProvider.get(), interceptorsProvider.get(), exceptionLoggerProvider.get(), hyperbaseCodeVersionProvider.get(), prefsReaderProvider.get(), prefsWriterProvider.get(), debugTrustManagerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static HttpClientsModule_Companion_ProvideMetricsComponentFactory create(
      Provider<Context> contextProvider, Provider<Set<EventLogger>> loggersProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Single<String>> hyperbaseCodeVersionProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider, Provider<X509TrustManager> debugTrustManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new HttpClientsModule_Companion_ProvideMetricsComponentFactory(contextProvider, loggersProvider, interceptorsProvider, exceptionLoggerProvider, hyperbaseCodeVersionProvider, prefsReaderProvider, prefsWriterProvider, debugTrustManagerProvider, mainThreadSchedulerProvider);
  }

  public static MetricsComponent provideMetricsComponent(Context context,
      Set<EventLogger> loggers, Set<Interceptor> interceptors, ExceptionLogger exceptionLogger,
      Single<String> hyperbaseCodeVersion, PrefsReader prefsReader, PrefsWriter prefsWriter,
      X509TrustManager debugTrustManager, Scheduler mainThreadScheduler) {
    // A null MetricsComponent from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpClientsModule.Companion.provideMetricsComponent(context, loggers, interceptors, exceptionLogger, hyperbaseCodeVersion, prefsReader, prefsWriter, debugTrustManager, mainThreadScheduler));
  }
}
