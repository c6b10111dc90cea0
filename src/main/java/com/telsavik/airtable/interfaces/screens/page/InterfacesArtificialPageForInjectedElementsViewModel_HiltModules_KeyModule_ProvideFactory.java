/*
 * Serves KeyModule's boolean map entry to Dagger: get() and provide() both delegate to
 * KeyModule.provide(), which always returns true.
 */
package com.telsavik.airtable.interfaces.screens.page;

import dagger.internal.Factory;

public final class InterfacesArtificialPageForInjectedElementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfacesArtificialPageForInjectedElementsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory keeps no state, so every caller shares one instance; Java creates it the first
    // time InstanceHolder is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfacesArtificialPageForInjectedElementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InterfacesArtificialPageForInjectedElementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfacesArtificialPageForInjectedElementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
