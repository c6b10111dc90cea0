/*
 * Names InterfaceNavHostViewModel as a string for the BindsModule lazy map key; keepFieldType
 * holds a typed reference to that class.
 */
package com.telsavik.airtable.interfaces.navigation;

public final class InterfaceNavHostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterfaceNavHostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.navigation.InterfaceNavHostViewModel";
}
