/*
 * Builds GenericHttpErrorPublisher objects for Dagger by taking an ExceptionLogger from a stored
 * provider and passing it to the constructor. The static create method wraps a provider so it can
 * be resolved later, while newInstance skips providers and takes a logger that is already
 * resolved.
 */
package com.telsavik.airtable.lib.repositories.errors;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenericHttpErrorPublisher_Factory implements Factory<GenericHttpErrorPublisher> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GenericHttpErrorPublisher_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GenericHttpErrorPublisher get() {
    // Each call asks the provider for the logger again and returns a new publisher, because this
    // factory keeps no instance of its own.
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
