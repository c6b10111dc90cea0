/*
 * Stores the view model's fully qualified class name as the string key for KeyModule's entry, and
 * keeps a typed static field referencing that class.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess;

public final class InterfaceManageAccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess.InterfaceManageAccessViewModel";

  static InterfaceManageAccessViewModel keepFieldType;
}
