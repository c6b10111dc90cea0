/*
 * Holds the fully qualified class name used as the lazy key for the KeyModule entry, next to a
 * field typed as that view model.
 */
package com.telsavik.airtable.activity.search;

public final class AirtableViewUiEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel";

  static AirtableViewUiEventViewModel keepFieldType;
}
