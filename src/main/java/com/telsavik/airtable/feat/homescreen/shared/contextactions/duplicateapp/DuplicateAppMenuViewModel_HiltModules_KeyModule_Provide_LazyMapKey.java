/*
 * Holds the string form of the lazy class key used by KeyModule's key-set entry for
 * DuplicateAppMenuViewModel.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

public final class DuplicateAppMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DuplicateAppMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.DuplicateAppMenuViewModel";
}
