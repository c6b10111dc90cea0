/*
 * Records HomescreenV2ViewModel's fully qualified name, used as the lazy key for KeyModule.
 */
package com.telsavik.airtable.activity.homescreen;

public final class HomescreenV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomescreenV2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel";
}
