/*
 * Supplies the AndroidDebouncer from ApplicationModule.Companion. The factory takes no inputs, so
 * one instance is shared through the nested holder class, and get() simply delegates to the
 * null-checked static method.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.utils.AndroidDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_Companion_ProvideAndroidDebouncerFactory implements Factory<AndroidDebouncer> {
  @Override
  public AndroidDebouncer get() {
    return provideAndroidDebouncer();
  }

  public static ApplicationModule_Companion_ProvideAndroidDebouncerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method again on every invocation and fails with NullPointerException if it
   * returns null.
   */
  public static AndroidDebouncer provideAndroidDebouncer() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideAndroidDebouncer());
  }

  private static final class InstanceHolder {
    static final ApplicationModule_Companion_ProvideAndroidDebouncerFactory INSTANCE = new ApplicationModule_Companion_ProvideAndroidDebouncerFactory();
  }
}
