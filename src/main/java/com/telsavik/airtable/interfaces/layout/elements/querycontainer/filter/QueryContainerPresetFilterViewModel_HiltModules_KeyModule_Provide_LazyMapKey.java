/*
 * Holds the lazy class key name for KeyModule's map entry as a string, plus a static field of the
 * view model type that keeps that type referenced.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

public final class QueryContainerPresetFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QueryContainerPresetFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterViewModel";
}
