/*
 * Exposes KeyModule.provide as a Dagger Factory. get boxes the boolean into a Boolean, and create
 * always returns one shared instance, which is held in a nested holder class.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess;

import dagger.internal.Factory;

public final class InterfaceManageAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceManageAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceManageAccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE on the first access through create, and class initialization
   * makes this thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final InterfaceManageAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceManageAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
