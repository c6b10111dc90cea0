/*
 * Supplies the boolean entry that KeyModule contributes to the key set. The holder class builds
 * one shared instance the first time create needs it. get boxes the result of provide, which
 * delegates to KeyModule.provide and is therefore true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline;

import dagger.internal.Factory;

public final class MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
