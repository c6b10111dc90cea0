/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>, with get() and the static provide()
 * both forwarding to the module method, so the result is always true. The factory keeps no state,
 * so create returns one shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox;

import dagger.internal.Factory;

public final class CheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckboxInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialised on first access to INSTANCE, which gives lazy creation
   * without locking.
   */
  private static final class InstanceHolder {
    static final CheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
