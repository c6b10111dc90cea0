/*
 * Supplies KeyModule's key-set value to Dagger as a Factory<Boolean>. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and therefore always yields true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

import dagger.internal.Factory;

public final class MultiSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The JVM initializes InstanceHolder once, on first use, so every caller of create() shares
    // one stateless instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiSelectCellEditorBottomSheetContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
