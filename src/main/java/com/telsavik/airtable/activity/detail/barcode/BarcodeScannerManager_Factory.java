/*
 * Dagger factory for BarcodeScannerManager, which takes no constructor arguments and gets its
 * ExceptionLogger through field injection instead.
 */
package com.telsavik.airtable.activity.detail.barcode;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BarcodeScannerManager_Factory implements Factory<BarcodeScannerManager> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public BarcodeScannerManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public BarcodeScannerManager get() {
    // The instance must exist before the field can be set, and until the next line runs its
    // exceptionLogger is still unset.
    BarcodeScannerManager instance = newInstance();
    BarcodeScannerManager_MembersInjector.injectExceptionLogger(instance, exceptionLoggerProvider.get());
    return instance;
  }

  public static BarcodeScannerManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new BarcodeScannerManager_Factory(exceptionLoggerProvider);
  }

  /**
   * Returns a manager with no exception logger set; a caller that uses only this method must
   * inject the field itself.
   */
  public static BarcodeScannerManager newInstance() {
    return new BarcodeScannerManager();
  }
}
