/*
 * Exposes KeyModule.provide as a Factory of Boolean, and every get delegates to that static
 * method, which returns true. create hands out one shared instance built on first use through the
 * holder-class idiom. Sharing one instance is possible because the factory keeps no state.
 */
package com.telsavik.airtable.interfaces.navigation;

import dagger.internal.Factory;

public final class InterfaceNavHostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceNavHostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceNavHostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first touched, that is on the first create call, with JVM
     * class initialization making it happen once.
     */
    static final InterfaceNavHostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceNavHostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
