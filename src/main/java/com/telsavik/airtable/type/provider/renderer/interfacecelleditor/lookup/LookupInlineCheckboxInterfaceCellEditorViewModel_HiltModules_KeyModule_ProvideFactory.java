/*
 * Supplies KeyModule's true flag to Dagger through a single shared factory instance that create
 * returns and whose get forwards to KeyModule.provide.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

import dagger.internal.Factory;

public final class LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, so every call returns the same boxed
    // object.
    return provide();
  }

  public static LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
