/*
 * Supplies the Scheduler that MetricsModule.Companion.provideFlushLogsScheduler builds from an
 * ExceptionLogger, a Toaster and a Context. The three providers are fixed at construction. Each
 * get() call asks every provider for a value and passes the three values, in that order, to the
 * static provide method, which rejects a null result.
 */
package com.telsavik.airtable.metrics.di;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.utils.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class MetricsModule_Companion_ProvideFlushLogsSchedulerFactory implements Factory<Scheduler> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<Context> contextProvider;

  public MetricsModule_Companion_ProvideFlushLogsSchedulerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider,
      Provider<Context> contextProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.toasterProvider = toasterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so every call resolves all three providers again and runs the module
   * method anew.
   */
  @Override
  public Scheduler get() {
    return provideFlushLogsScheduler(exceptionLoggerProvider.get(), toasterProvider.get(), contextProvider.get());
  }

  public static MetricsModule_Companion_ProvideFlushLogsSchedulerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Toaster> toasterProvider,
      Provider<Context> contextProvider) {
    return new MetricsModule_Companion_ProvideFlushLogsSchedulerFactory(exceptionLoggerProvider, toasterProvider, contextProvider);
  }

  /**
   * Static so that callers holding the three values can skip the providers;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Scheduler provideFlushLogsScheduler(ExceptionLogger exceptionLogger,
      Toaster toaster, Context context) {
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideFlushLogsScheduler(exceptionLogger, toaster, context));
  }
}
