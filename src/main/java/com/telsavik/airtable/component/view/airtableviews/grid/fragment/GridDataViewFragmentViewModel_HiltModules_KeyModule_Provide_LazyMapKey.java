/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry.
 * keepFieldType is never assigned here.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

public final class GridDataViewFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GridDataViewFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridDataViewFragmentViewModel";
}
