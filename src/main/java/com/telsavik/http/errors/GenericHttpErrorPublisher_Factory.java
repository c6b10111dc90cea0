/*
 * Supplies GenericHttpErrorPublisher objects to Dagger: create wraps an ExceptionLogger provider,
 * and each get asks that provider for a logger and passes it to newInstance, which calls the
 * constructor.
 */
package com.telsavik.http.errors;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericHttpErrorPublisher_Factory implements Factory<GenericHttpErrorPublisher> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GenericHttpErrorPublisher_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GenericHttpErrorPublisher get() {
    // The provider is asked again on every call, so whether publishers share one logger depends on
    // how ExceptionLogger is bound.
    return newInstance(exceptionLoggerProvider.get());
  }

  public static GenericHttpErrorPublisher_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GenericHttpErrorPublisher_Factory(exceptionLoggerProvider);
  }

  public static GenericHttpErrorPublisher newInstance(ExceptionLogger exceptionLogger) {
    return new GenericHttpErrorPublisher(exceptionLogger);
  }
}
