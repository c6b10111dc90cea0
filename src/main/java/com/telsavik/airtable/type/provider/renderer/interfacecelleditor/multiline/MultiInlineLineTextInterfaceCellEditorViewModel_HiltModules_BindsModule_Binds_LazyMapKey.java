/*
 * Holds the class-name key for BindsModule.binds. lazyClassKeyName must match the view model's
 * fully qualified name, and keepFieldType is never assigned or read here.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline;

public final class MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline.MultiInlineLineTextInterfaceCellEditorViewModel";

  static MultiInlineLineTextInterfaceCellEditorViewModel keepFieldType;
}
