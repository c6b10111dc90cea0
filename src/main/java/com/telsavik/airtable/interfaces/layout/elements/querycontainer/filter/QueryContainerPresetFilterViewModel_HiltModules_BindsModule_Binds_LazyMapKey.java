/*
 * Holds the lazy class key name for BindsModule's map entry as a fully qualified string, plus a
 * static field of the view model type that keeps that type referenced from here.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

public final class QueryContainerPresetFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QueryContainerPresetFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.QueryContainerPresetFilterViewModel";
}
