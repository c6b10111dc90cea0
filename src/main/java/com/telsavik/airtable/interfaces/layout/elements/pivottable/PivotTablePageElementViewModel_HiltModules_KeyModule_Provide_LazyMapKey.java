/*
 * Names the lazy map key used by KeyModule.provide as a string. It must match the view model's
 * fully qualified class name exactly.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable;

public final class PivotTablePageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here. Its declared type ties the class reference to this key holder.
   */
  static PivotTablePageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.pivottable.PivotTablePageElementViewModel";
}
