package com.telsavik.airtable.activity.search.ui.fragments;

public final class SearchSuggestionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsViewModel";

  // Holds a typed reference to the map key class; never read.
  @SuppressWarnings("unused")
  static SearchSuggestionsViewModel keepFieldType;
}
