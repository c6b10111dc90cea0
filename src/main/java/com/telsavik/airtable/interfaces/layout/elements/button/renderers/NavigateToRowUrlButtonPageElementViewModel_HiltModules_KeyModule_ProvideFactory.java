/*
 * Adapts the static KeyModule.provide() to Dagger's Factory<Boolean>, keeping one shared,
 * stateless instance behind create().
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class NavigateToRowUrlButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() to satisfy Factory<Boolean>. Autoboxing yields
    // Boolean.TRUE on every call.
    return provide();
  }

  public static NavigateToRowUrlButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavigateToRowUrlButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NavigateToRowUrlButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigateToRowUrlButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
