/*
 * Exposes KeyModule's boolean binding as a stateless Dagger Factory whose get delegates to the
 * module's static provide, returning true. create hands out one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import dagger.internal.Factory;

public final class BigNumberPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BigNumberPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BigNumberPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded, and this instance built, only on the first call to create.
     */
    static final BigNumberPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BigNumberPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
