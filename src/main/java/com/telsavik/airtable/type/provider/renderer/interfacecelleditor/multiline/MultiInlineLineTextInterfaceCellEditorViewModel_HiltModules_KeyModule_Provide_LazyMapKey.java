/*
 * Holds the class-name key for KeyModule.provide. lazyClassKeyName must equal the view model's
 * fully qualified name, and keepFieldType is only declared.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline;

public final class MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline.MultiInlineLineTextInterfaceCellEditorViewModel";

  static MultiInlineLineTextInterfaceCellEditorViewModel keepFieldType;
}
