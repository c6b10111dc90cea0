/*
 * Builds a PerformanceEventLoggingBackend by taking a Context, a set of EventLogger instances and
 * an ExceptionLogger from three providers and passing them to
 * ApplicationModule.Companion.providePerformanceLoggingBackend. Both the instance path (get) and
 * the static path end in the same null-checked module call, so code that already holds the three
 * values can call the static method directly and skip the providers.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackend;
import com.telsavik.airtable.metrics.core.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvidePerformanceLoggingBackendFactory implements Factory<PerformanceEventLoggingBackend> {
  private final Provider<Context> contextProvider;

  private final Provider<Set<EventLogger>> loggersProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ApplicationModule_Companion_ProvidePerformanceLoggingBackendFactory(
      Provider<Context> contextProvider, Provider<Set<EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.loggersProvider = loggersProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public PerformanceEventLoggingBackend get() {
    // Every call asks all three providers again, in the order context, loggers, exceptionLogger.
    // Nothing is cached here, so whether callers share one backend depends on the providers and
    // the module method.
    return providePerformanceLoggingBackend(contextProvider.get(), loggersProvider.get(), exceptionLoggerProvider.get());
  }

  public static ApplicationModule_Companion_ProvidePerformanceLoggingBackendFactory create(
      Provider<Context> contextProvider, Provider<Set<EventLogger>> loggersProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ApplicationModule_Companion_ProvidePerformanceLoggingBackendFactory(contextProvider, loggersProvider, exceptionLoggerProvider);
  }

  public static PerformanceEventLoggingBackend providePerformanceLoggingBackend(Context context,
      Set<EventLogger> loggers, ExceptionLogger exceptionLogger) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(ApplicationModule.Companion.providePerformanceLoggingBackend(context, loggers, exceptionLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
