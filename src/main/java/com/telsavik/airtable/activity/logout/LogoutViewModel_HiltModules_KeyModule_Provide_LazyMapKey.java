/*
 * Holds the same lazy class key name for KeyModule's provide entry.
 */
package com.telsavik.airtable.activity.logout;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
