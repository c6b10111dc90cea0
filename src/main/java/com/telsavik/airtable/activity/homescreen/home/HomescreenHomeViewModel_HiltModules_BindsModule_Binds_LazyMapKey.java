/*
 * Holds the fully qualified HomescreenHomeViewModel class name that serves as the lazy key for
 * BindsModule's binding, along with a static field of that type.
 */
package com.telsavik.airtable.activity.homescreen.home;

public final class HomescreenHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomescreenHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.homescreen.home.HomescreenHomeViewModel";
}
