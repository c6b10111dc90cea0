package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date;

/**
 * A class to create a reference to the base key given in `@LazyClassKey`.
 */
public final class DateInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field typed as the view model so shrinking keeps the class the string key names.
   */
  static DateInterfaceCellEditorViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, or the lazy key stops matching the binding.
   */
  public static String lazyClassKeyName =
      "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date.DateInterfaceCellEditorViewModel";
}
