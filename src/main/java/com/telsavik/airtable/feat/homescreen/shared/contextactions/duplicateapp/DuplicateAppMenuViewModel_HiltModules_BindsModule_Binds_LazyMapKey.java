/*
 * Holds the string form of the lazy class key that BindsModule's map entry uses for
 * DuplicateAppMenuViewModel.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

public final class DuplicateAppMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DuplicateAppMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.DuplicateAppMenuViewModel";
}
