/*
 * Names the lazy map key used by BindsModule.binds as a string. The string must equal the view
 * model's fully qualified class name, so moving or renaming the class requires updating it.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable;

public final class PivotTablePageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here. Its declared type keeps a reference to the view-model class alongside the
   * string key.
   */
  static PivotTablePageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.pivottable.PivotTablePageElementViewModel";
}
