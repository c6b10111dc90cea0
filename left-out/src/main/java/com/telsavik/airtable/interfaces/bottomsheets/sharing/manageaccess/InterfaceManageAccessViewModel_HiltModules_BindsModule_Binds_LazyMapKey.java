/*
 * Stores the view model's fully qualified class name as a string, which serves as a lazy map key,
 * and keeps a typed static field referencing that class.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess;

public final class InterfaceManageAccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess.InterfaceManageAccessViewModel";

  static InterfaceManageAccessViewModel keepFieldType;
}
