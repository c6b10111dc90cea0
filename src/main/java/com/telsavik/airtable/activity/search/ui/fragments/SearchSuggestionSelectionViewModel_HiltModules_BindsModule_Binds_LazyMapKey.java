package com.telsavik.airtable.activity.search.ui.fragments;

/**
 * Names the map key class as a string, so lookups can match it without loading the class.
 */
public final class SearchSuggestionSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionSelectionViewModel";

  // Holds a typed reference to the map key class; never read.
  @SuppressWarnings("unused")
  static SearchSuggestionSelectionViewModel keepFieldType;
}
