package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey;

/**
 * A class to create a reference to the base key given in `@LazyClassKey`.
 */
public final class ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model class alive through shrinking so the string key still names a real class.
   */
  static ForeignInlineKeyInterfaceCellEditorViewModel keepFieldType;

  /**
   * Must match the view model's full class name exactly, or the binding cannot be found.
   */
  public static String lazyClassKeyName =
      "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.ForeignInlineKeyInterfaceCellEditorViewModel";
}
