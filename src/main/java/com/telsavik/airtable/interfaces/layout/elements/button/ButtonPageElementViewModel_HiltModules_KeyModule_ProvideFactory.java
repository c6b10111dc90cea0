/*
 * Supplies the Boolean for the KeyModule map entry. get() and the static provide() both delegate
 * to KeyModule.provide(), which returns true.
 */
package com.telsavik.airtable.interfaces.layout.elements.button;

import dagger.internal.Factory;

public final class ButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the one instance held by InstanceHolder, and the JVM creates that instance
   * on first access to the holder.
   */
  public static ButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
