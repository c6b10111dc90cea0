/*
 * Wraps KeyModule's constant true as a Factory<Boolean>, shared through one lazily created
 * instance.
 */
package com.telsavik.airtable.rowactivity;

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

  /**
   * Holder-class idiom: INSTANCE is built when create() first touches this class, and the JVM
   * guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RowActivityScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
