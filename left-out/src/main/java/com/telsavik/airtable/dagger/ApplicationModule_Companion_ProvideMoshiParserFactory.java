/*
 * Builds a MoshiJsonParser from a Moshi and an ExceptionLogger and hands both to the companion
 * module's provideMoshiParser(). Each value is pulled from its own Provider when get() runs. The
 * factory keeps those two providers, so create() makes a new factory on every call.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.tools.MoshiJsonParser;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideMoshiParserFactory implements Factory<MoshiJsonParser> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ApplicationModule_Companion_ProvideMoshiParserFactory(Provider<Moshi> moshiProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.moshiProvider = moshiProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public MoshiJsonParser get() {
    // Both providers are asked for a value on every get(), so whether parsers share one Moshi
    // depends on how those providers are scoped.
    return provideMoshiParser(moshiProvider.get(), exceptionLoggerProvider.get());
  }

  public static ApplicationModule_Companion_ProvideMoshiParserFactory create(
      Provider<Moshi> moshiProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ApplicationModule_Companion_ProvideMoshiParserFactory(moshiProvider, exceptionLoggerProvider);
  }

  public static MoshiJsonParser provideMoshiParser(Moshi moshi, ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideMoshiParser(moshi, exceptionLogger));
  }
}
