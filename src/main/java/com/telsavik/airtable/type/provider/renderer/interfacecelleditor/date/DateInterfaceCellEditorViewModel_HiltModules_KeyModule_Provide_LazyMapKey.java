package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date;

/**
 * A class to create a reference to the base key given in `@LazyClassKey`.
 */
public final class DateInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model class reachable so the lazy key name stays valid after shrinking.
   */
  static DateInterfaceCellEditorViewModel keepFieldType;

  /**
   * Must spell the view model's full class name exactly, or the map lookup misses.
   */
  public static String lazyClassKeyName =
      "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date.DateInterfaceCellEditorViewModel";
}
