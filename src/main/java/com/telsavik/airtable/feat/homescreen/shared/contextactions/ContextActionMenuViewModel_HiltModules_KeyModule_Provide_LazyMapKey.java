/*
 * Holds the full class name of the context action view model as the lazy class key for the
 * KeyModule map entry.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

public final class ContextActionMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContextActionMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.shared.contextactions.ContextActionMenuViewModel";
}
