/*
 * Supplies KeyModule's key-set value to Dagger as a Factory<Boolean>. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and so is always true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select;

import dagger.internal.Factory;

public final class MultiInlineSelectInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiInlineSelectInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The JVM initializes InstanceHolder once, on first use, so every caller shares one stateless
    // instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiInlineSelectInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiInlineSelectInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiInlineSelectInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
