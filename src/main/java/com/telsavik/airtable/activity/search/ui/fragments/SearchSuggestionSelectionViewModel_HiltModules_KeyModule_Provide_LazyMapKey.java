package com.telsavik.airtable.activity.search.ui.fragments;

public final class SearchSuggestionSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionSelectionViewModel";

  // Holds a typed reference to the map key class; never read.
  @SuppressWarnings("unused")
  static SearchSuggestionSelectionViewModel keepFieldType;
}
