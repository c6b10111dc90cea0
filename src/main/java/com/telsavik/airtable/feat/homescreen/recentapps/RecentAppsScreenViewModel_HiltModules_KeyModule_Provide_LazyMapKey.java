/*
 * Holds the full view model class name as the lazy class key for the KeyModule map entry.
 */
package com.telsavik.airtable.feat.homescreen.recentapps;

public final class RecentAppsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecentAppsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.recentapps.RecentAppsScreenViewModel";
}
