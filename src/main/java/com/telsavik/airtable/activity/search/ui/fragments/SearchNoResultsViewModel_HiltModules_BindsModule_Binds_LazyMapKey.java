package com.telsavik.airtable.activity.search.ui.fragments;

/**
 * Carries the lazy map key as a class name string, so the key class itself need not be loaded to
 * build the map.
 */
public final class SearchNoResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.ui.fragments.SearchNoResultsViewModel";

  // Holds a typed reference to the map key class; never read.
  @SuppressWarnings("unused")
  static SearchNoResultsViewModel keepFieldType;
}
