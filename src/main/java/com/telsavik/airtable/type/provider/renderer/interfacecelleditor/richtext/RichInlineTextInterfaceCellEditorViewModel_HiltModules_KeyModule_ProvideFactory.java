/*
 * Supplies the boolean entry that KeyModule adds to the key set. The holder class builds one
 * shared instance the first time create needs it. get boxes the value from provide, which comes
 * from KeyModule.provide and is true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext;

import dagger.internal.Factory;

public final class RichInlineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RichInlineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RichInlineTextInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RichInlineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RichInlineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
