/*
 * Constructs a PerformanceEventLoggingBackendImpl from nine injected values: event loggers, an
 * exception logger, the app version string, an ELK HTTP client, a beacon HTTP client, a toaster, a
 * debug flag and two RxJava schedulers. get resolves each provider and passes the results to
 * newInstance, which forwards them unchanged to the constructor. The parameter order differs from
 * the interaction backend factory, with the version string third and the ELK client before the
 * beacon client, so arguments cannot be copied across positionally.
 */
package com.telsavik.airtable.metrics.backends;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientInternal;
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClientInternal;
import com.telsavik.airtable.metrics.core.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Set;

public final class PerformanceEventLoggingBackendImpl_Factory implements Factory<PerformanceEventLoggingBackendImpl> {
  private final Provider<Set<? extends EventLogger>> loggersProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<String> androidAppVersionProvider;

  /**
   * Unlike the interaction backend factory, this one also supplies an ELK client, placed just
   * before the beacon client in every parameter list.
   */
  private final Provider<ElkHttpClientInternal> elkClientProvider;

  private final Provider<BeaconHttpClientInternal> beaconClientProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<Boolean> isDebugProvider;

  /**
   * The main-thread scheduler and the general scheduler share a type and are matched only by
   * position; exchanging them compiles without error but changes which thread the backend uses.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PerformanceEventLoggingBackendImpl_Factory(
      Provider<Set<? extends EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> androidAppVersionProvider, Provider<ElkHttpClientInternal> elkClientProvider,
      Provider<BeaconHttpClientInternal> beaconClientProvider, Provider<Toaster> toasterProvider,
      Provider<Boolean> isDebugProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.loggersProvider = loggersProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.androidAppVersionProvider = androidAppVersionProvider;
    this.elkClientProvider = elkClientProvider;
    this.beaconClientProvider = beaconClientProvider;
    this.toasterProvider = toasterProvider;
    this.isDebugProvider = isDebugProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PerformanceEventLoggingBackendImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order.
    // isDebugProvider's Boolean is unboxed here, and a null would throw a NullPointerException.
    // Every call yields a new backend instance.
    return newInstance(loggersProvider.get(), exceptionLoggerProvider.get(), androidAppVersionProvider.get(), elkClientProvider.get(), beaconClientProvider.get(), toasterProvider.get(), isDebugProvider.get(), mainThreadSchedulerProvider.get(), schedulerProvider.get());
  }

  public static PerformanceEventLoggingBackendImpl_Factory create(
      Provider<Set<? extends EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> androidAppVersionProvider, Provider<ElkHttpClientInternal> elkClientProvider,
      Provider<BeaconHttpClientInternal> beaconClientProvider, Provider<Toaster> toasterProvider,
      Provider<Boolean> isDebugProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PerformanceEventLoggingBackendImpl_Factory(loggersProvider, exceptionLoggerProvider, androidAppVersionProvider, elkClientProvider, beaconClientProvider, toasterProvider, isDebugProvider, mainThreadSchedulerProvider, schedulerProvider);
  }

  public static PerformanceEventLoggingBackendImpl newInstance(
      Set<? extends EventLogger> loggers, ExceptionLogger exceptionLogger,
      String androidAppVersion, ElkHttpClientInternal elkClient,
      BeaconHttpClientInternal beaconClient, Toaster toaster, boolean isDebug,
      Scheduler mainThreadScheduler, Scheduler scheduler) {
    // newInstance takes already-resolved values, so tests or other wiring can build the backend
    // without providers.
    return new PerformanceEventLoggingBackendImpl(loggers, exceptionLogger, androidAppVersion, elkClient, beaconClient, toaster, isDebug, mainThreadScheduler, scheduler);
  }
}
