/*
 * Supplies the boolean that KeyModule contributes to the view model key set as a Dagger factory.
 * The holder class creates its one shared instance the first time create() runs.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing;

import dagger.internal.Factory;

public final class InterfaceSharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceSharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceSharingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InterfaceSharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceSharingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
