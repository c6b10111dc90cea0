/*
 * Supplies KeyModule's true flag for the grid view model as a Factory. create always returns one
 * shared instance, held in a nested class that the JVM initialises on first use. get returns the
 * same boxed true on every call.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid;

import dagger.internal.Factory;

public final class InterfaceGridPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceGridPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceGridPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InterfaceGridPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceGridPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
