/*
 * Holds BindsModule's lazy class key as a string equal to InterfaceNavigationScreenViewModel's
 * fully qualified class name.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

public final class InterfaceNavigationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterfaceNavigationScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.pagebundle.InterfaceNavigationScreenViewModel";
}
