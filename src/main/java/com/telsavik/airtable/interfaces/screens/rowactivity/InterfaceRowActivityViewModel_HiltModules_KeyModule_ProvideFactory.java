/*
 * Supplies KeyModule's constant true as a boxed Boolean through a factory with no state, so one
 * shared instance serves every request.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity;

import dagger.internal.Factory;

public final class InterfaceRowActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceRowActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceRowActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first touches this holder, and class initialization runs
   * once, so concurrent callers get the same object.
   */
  private static final class InstanceHolder {
    static final InterfaceRowActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceRowActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
