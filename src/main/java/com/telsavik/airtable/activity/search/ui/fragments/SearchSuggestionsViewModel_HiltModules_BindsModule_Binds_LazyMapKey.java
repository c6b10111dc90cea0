package com.telsavik.airtable.activity.search.ui.fragments;

/**
 * Keeps the key as a class name string so the map can be built without loading the class.
 */
public final class SearchSuggestionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsViewModel";

  // Holds a typed reference to the map key class; never read.
  @SuppressWarnings("unused")
  static SearchSuggestionsViewModel keepFieldType;
}
