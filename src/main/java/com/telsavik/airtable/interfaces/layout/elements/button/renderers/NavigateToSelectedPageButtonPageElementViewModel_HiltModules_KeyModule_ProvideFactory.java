/*
 * Serves KeyModule.provide() through Dagger's Factory interface. create() takes no arguments
 * because provide() needs no dependencies, and it returns one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class NavigateToSelectedPageButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NavigateToSelectedPageButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavigateToSelectedPageButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the instance lazily, on first access to INSTANCE, and only once per
   * class loader.
   */
  private static final class InstanceHolder {
    static final NavigateToSelectedPageButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigateToSelectedPageButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
