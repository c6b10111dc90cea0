package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey;

/**
 * A class to create a reference to the base key given in `@LazyClassKey`.
 */
public final class ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that keeps the view model class from being removed by shrinking.
   */
  static ForeignInlineKeyInterfaceCellEditorViewModel keepFieldType;

  /**
   * Has to equal the view model's fully qualified name for the lazy key to resolve.
   */
  public static String lazyClassKeyName =
      "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.ForeignInlineKeyInterfaceCellEditorViewModel";
}
