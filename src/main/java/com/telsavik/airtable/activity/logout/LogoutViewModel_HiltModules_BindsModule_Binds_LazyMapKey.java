/*
 * Holds LogoutViewModel's class name as the lazy class key for BindsModule's binds entry.
 */
package com.telsavik.airtable.activity.logout;

public final class LogoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
