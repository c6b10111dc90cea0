/*
 * Pairs the chart view model's fully qualified name, used as a string map key, with a typed field
 * keeping the class referenced.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

public final class ChartPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.dashboard.ChartPageElementViewModel";

  static ChartPageElementViewModel keepFieldType;
}
