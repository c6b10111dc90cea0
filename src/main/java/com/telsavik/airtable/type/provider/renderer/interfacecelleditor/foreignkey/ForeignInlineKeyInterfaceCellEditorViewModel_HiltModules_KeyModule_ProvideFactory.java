/*
 * Exposes KeyModule's constant true to Dagger as a Factory<Boolean>. get() and the static
 * provide() both delegate to KeyModule.provide, and create() always returns the same shared
 * instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey;

import dagger.internal.Factory;

public final class ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily the first time create() touches this holder class.
   */
  private static final class InstanceHolder {
    static final ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
