/*
 * Supplies an AndroidDebouncer without any inputs, calling
 * TableModule.Companion.provideAndroidDebouncer and rejecting a null result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.utils.AndroidDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TableModule_Companion_ProvideAndroidDebouncerFactory implements Factory<AndroidDebouncer> {
  @Override
  public AndroidDebouncer get() {
    return provideAndroidDebouncer();
  }

  /**
   * Returns one shared factory object from the nested holder instead of allocating; the holder
   * class is loaded, and the instance built, on first use.
   */
  public static TableModule_Companion_ProvideAndroidDebouncerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidDebouncer provideAndroidDebouncer() {
    return Preconditions.checkNotNull(TableModule.Companion.provideAndroidDebouncer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TableModule_Companion_ProvideAndroidDebouncerFactory INSTANCE = new TableModule_Companion_ProvideAndroidDebouncerFactory();
  }
}
