/*
 * String key naming InterfaceScreenViewModel for the BindsModule lazy map entry; keepFieldType
 * retains that type.
 */
package com.telsavik.airtable.interfaces.root;

public final class InterfaceScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterfaceScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.root.InterfaceScreenViewModel";
}
