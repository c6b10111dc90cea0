/*
 * Holds the fully qualified name of TextInlineOnlyInterfaceCellEditorViewModel, the string form of
 * the @LazyClassKey on BindsModule.binds.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

public final class TextInlineOnlyInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TextInlineOnlyInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.TextInlineOnlyInterfaceCellEditorViewModel";
}
