/*
 * Sets the exceptionLogger field on an existing BarcodeScannerManager. injectMembers reads the
 * provider and delegates to the static injectExceptionLogger, which BarcodeScannerManager_Factory
 * also calls directly after it constructs a manager.
 */
package com.telsavik.airtable.activity.detail.barcode;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class BarcodeScannerManager_MembersInjector implements MembersInjector<BarcodeScannerManager> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public BarcodeScannerManager_MembersInjector(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<BarcodeScannerManager> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new BarcodeScannerManager_MembersInjector(exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerManager instance) {
    // The provider is read on every call, so injecting the same instance again overwrites the
    // field with whatever the provider returns then.
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; the annotation records its fully
   * qualified name.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.barcode.BarcodeScannerManager.exceptionLogger")
  public static void injectExceptionLogger(BarcodeScannerManager instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
