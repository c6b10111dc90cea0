/*
 * Exposes KeyModule.provide through Dagger's Factory<Boolean>, so the view model's key set entry
 * can be supplied through the factory interface.
 */
package com.telsavik.airtable.feat.rowactivity;

import dagger.internal.Factory;

public final class RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RowActivityScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this single instance the first time create touches the holder, and class
     * initialisation runs only once even when calls arrive concurrently.
     */
    static final RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
