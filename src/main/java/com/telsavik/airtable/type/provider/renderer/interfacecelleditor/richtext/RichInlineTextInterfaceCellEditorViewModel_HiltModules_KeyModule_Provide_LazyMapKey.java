/*
 * Holds the class-name key for KeyModule.provide. lazyClassKeyName must match the view model's
 * full class name, and keepFieldType is only declared here.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext;

public final class RichInlineTextInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext.RichInlineTextInterfaceCellEditorViewModel";

  static RichInlineTextInterfaceCellEditorViewModel keepFieldType;
}
