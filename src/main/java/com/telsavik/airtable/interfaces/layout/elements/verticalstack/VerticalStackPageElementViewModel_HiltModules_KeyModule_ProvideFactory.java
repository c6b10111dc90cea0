/*
 * Exposes KeyModule.provide() as a stateless Factory<Boolean>; provide() returns true, which get()
 * boxes into a Boolean.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack;

import dagger.internal.Factory;

public final class VerticalStackPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerticalStackPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerticalStackPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so every create() returns this
   * single shared instance.
   */
  private static final class InstanceHolder {
    static final VerticalStackPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerticalStackPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
