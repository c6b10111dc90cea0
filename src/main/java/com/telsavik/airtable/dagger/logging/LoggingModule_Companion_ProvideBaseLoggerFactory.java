/*
 * Builds the ApplicationEventLogger from three dependencies: an ExceptionLogger, a PrefsReader and
 * a PrefsWriter. Each comes from its own provider and is passed to
 * LoggingModule.Companion.provideBaseLogger. create() binds all three providers at once. get()
 * resolves them fresh on every call and keeps no built logger, so the module method runs once per
 * request.
 */
package com.telsavik.airtable.dagger.logging;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_Companion_ProvideBaseLoggerFactory implements Factory<ApplicationEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Read-side preferences access, handed to the module together with the matching writer below.
   */
  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  public LoggingModule_Companion_ProvideBaseLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
  }

  @Override
  public ApplicationEventLogger get() {
    // Java evaluates the arguments left to right, so the providers are called in the order
    // exception logger, prefs reader, prefs writer. If an earlier provider throws, the later ones
    // are never called.
    return provideBaseLogger(exceptionLoggerProvider.get(), prefsReaderProvider.get(), prefsWriterProvider.get());
  }

  public static LoggingModule_Companion_ProvideBaseLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider) {
    return new LoggingModule_Companion_ProvideBaseLoggerFactory(exceptionLoggerProvider, prefsReaderProvider, prefsWriterProvider);
  }

  public static ApplicationEventLogger provideBaseLogger(ExceptionLogger exceptionLogger,
      PrefsReader prefsReader, PrefsWriter prefsWriter) {
    // checkNotNullFromProvides turns a null result from provideBaseLogger into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.provideBaseLogger(exceptionLogger, prefsReader, prefsWriter));
  }
}
