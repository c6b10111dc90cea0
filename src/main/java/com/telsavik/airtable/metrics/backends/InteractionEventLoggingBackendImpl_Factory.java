/*
 * Constructs an InteractionEventLoggingBackendImpl from eight injected values: a set of event
 * loggers, an exception logger, a toaster, a beacon HTTP client, a debug flag, two RxJava
 * schedulers and an app version string. get resolves every provider and forwards the values to
 * newInstance, which calls the constructor with them in the same order. create and newInstance
 * also let code build the factory, or the backend itself, without going through get.
 */
package com.telsavik.airtable.metrics.backends;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientInternal;
import com.telsavik.airtable.metrics.core.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Set;

public final class InteractionEventLoggingBackendImpl_Factory implements Factory<InteractionEventLoggingBackendImpl> {
  /**
   * The wildcard bound accepts any set whose element type extends EventLogger, not only a Set of
   * EventLogger itself.
   */
  private final Provider<Set<? extends EventLogger>> loggersProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<BeaconHttpClientInternal> beaconClientProvider;

  private final Provider<Boolean> isDebugProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by their position in the
   * constructor, create and newInstance. Swapping them would still compile but would hand the
   * backend the wrong scheduler.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<String> androidAppVersionProvider;

  public InteractionEventLoggingBackendImpl_Factory(
      Provider<Set<? extends EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider,
      Provider<BeaconHttpClientInternal> beaconClientProvider,
      Provider<Boolean> isDebugProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> schedulerProvider, Provider<String> androidAppVersionProvider) {
    this.loggersProvider = loggersProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.toasterProvider = toasterProvider;
    this.beaconClientProvider = beaconClientProvider;
    this.isDebugProvider = isDebugProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.schedulerProvider = schedulerProvider;
    this.androidAppVersionProvider = androidAppVersionProvider;
  }

  @Override
  public InteractionEventLoggingBackendImpl get() {
    // Providers are resolved left to right in argument order. The Boolean from isDebugProvider is
    // unboxed to boolean for newInstance, so a null value throws a NullPointerException before any
    // backend is built. Each call creates a new backend.
    return newInstance(loggersProvider.get(), exceptionLoggerProvider.get(), toasterProvider.get(), beaconClientProvider.get(), isDebugProvider.get(), mainThreadSchedulerProvider.get(), schedulerProvider.get(), androidAppVersionProvider.get());
  }

  public static InteractionEventLoggingBackendImpl_Factory create(
      Provider<Set<? extends EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider,
      Provider<BeaconHttpClientInternal> beaconClientProvider,
      Provider<Boolean> isDebugProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> schedulerProvider, Provider<String> androidAppVersionProvider) {
    return new InteractionEventLoggingBackendImpl_Factory(loggersProvider, exceptionLoggerProvider, toasterProvider, beaconClientProvider, isDebugProvider, mainThreadSchedulerProvider, schedulerProvider, androidAppVersionProvider);
  }

  public static InteractionEventLoggingBackendImpl newInstance(
      Set<? extends EventLogger> loggers, ExceptionLogger exceptionLogger, Toaster toaster,
      BeaconHttpClientInternal beaconClient, boolean isDebug, Scheduler mainThreadScheduler,
      Scheduler scheduler, String androidAppVersion) {
    return new InteractionEventLoggingBackendImpl(loggers, exceptionLogger, toaster, beaconClient, isDebug, mainThreadScheduler, scheduler, androidAppVersion);
  }
}
