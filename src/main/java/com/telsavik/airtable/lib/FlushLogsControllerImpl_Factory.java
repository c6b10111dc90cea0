/*
 * Supplies FlushLogsControllerImpl to Dagger from six providers: an application state watcher, ELK
 * and Beacon HTTP clients, a scheduler, an exception logger and a toaster. get() resolves every
 * provider on each call and passes the results to newInstance in constructor order, producing a
 * new controller each time. create only wraps the providers.
 */
package com.telsavik.airtable.lib;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.app.ApplicationStateWatcher;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient;
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class FlushLogsControllerImpl_Factory implements Factory<FlushLogsControllerImpl> {
  private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

  private final Provider<ElkHttpClient> elkHttpClientProvider;

  private final Provider<BeaconHttpClient> beaconHttpClientProvider;

  /**
   * Any Scheduler binding satisfies this type; the controller receives whatever scheduler this
   * provider returns.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * Stores the six providers unresolved. Each has a distinct type, so a misordered argument fails
   * to compile instead of wiring in the wrong dependency.
   */
  public FlushLogsControllerImpl_Factory(
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<ElkHttpClient> elkHttpClientProvider,
      Provider<BeaconHttpClient> beaconHttpClientProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider) {
    this.applicationStateWatcherProvider = applicationStateWatcherProvider;
    this.elkHttpClientProvider = elkHttpClientProvider;
    this.beaconHttpClientProvider = beaconHttpClientProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public FlushLogsControllerImpl get() {
    // Resolves the providers left to right, state watcher first and toaster last, so a failing
    // provider stops construction before later ones are fetched.
    return newInstance(applicationStateWatcherProvider.get(), elkHttpClientProvider.get(), beaconHttpClientProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), toasterProvider.get());
  }

  public static FlushLogsControllerImpl_Factory create(
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<ElkHttpClient> elkHttpClientProvider,
      Provider<BeaconHttpClient> beaconHttpClientProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider) {
    return new FlushLogsControllerImpl_Factory(applicationStateWatcherProvider, elkHttpClientProvider, beaconHttpClientProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, toasterProvider);
  }

  /**
   * Direct construction for callers that already hold all six dependencies, bypassing the
   * providers.
   */
  public static FlushLogsControllerImpl newInstance(
      ApplicationStateWatcher applicationStateWatcher, ElkHttpClient elkHttpClient,
      BeaconHttpClient beaconHttpClient, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, Toaster toaster) {
    return new FlushLogsControllerImpl(applicationStateWatcher, elkHttpClient, beaconHttpClient, mainThreadScheduler, exceptionLogger, toaster);
  }
}
