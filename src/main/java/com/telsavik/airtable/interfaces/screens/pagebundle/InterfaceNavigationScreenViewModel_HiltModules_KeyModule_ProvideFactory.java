/*
 * Serves KeyModule's boolean map entry to Dagger: get() and provide() both delegate to
 * KeyModule.provide(), which always returns true.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import dagger.internal.Factory;

public final class InterfaceNavigationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceNavigationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller shares one instance, created the first time
    // InstanceHolder is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceNavigationScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InterfaceNavigationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceNavigationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
