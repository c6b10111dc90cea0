/*
 * Wraps KeyModule.provide, which returns true, in a Factory of Boolean whose get simply delegates.
 * create returns one shared, stateless instance that the holder class builds lazily on first use.
 */
package com.telsavik.airtable.interfaces.root;

import dagger.internal.Factory;

public final class InterfaceScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder first initializes on the first create call.
     */
    static final InterfaceScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
