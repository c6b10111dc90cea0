/*
 * Pairs the fully qualified class name used as the KeyModule lazy key with a field typed as
 * SearchViewModel.
 */
package com.telsavik.airtable.activity.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
