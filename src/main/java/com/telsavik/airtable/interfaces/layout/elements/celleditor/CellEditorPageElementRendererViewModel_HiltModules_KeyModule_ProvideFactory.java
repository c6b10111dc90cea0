/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. get() delegates to provide, which
 * always returns true. create takes no arguments and returns one shared instance held in a holder
 * class.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor;

import dagger.internal.Factory;

public final class CellEditorPageElementRendererViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CellEditorPageElementRendererViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CellEditorPageElementRendererViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first call to create, so the JVM builds INSTANCE exactly
   * once, at that point.
   */
  private static final class InstanceHolder {
    static final CellEditorPageElementRendererViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CellEditorPageElementRendererViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
