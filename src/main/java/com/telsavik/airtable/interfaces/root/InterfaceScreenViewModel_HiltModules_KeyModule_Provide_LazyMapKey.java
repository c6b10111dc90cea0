/*
 * String key naming InterfaceScreenViewModel for the KeyModule lazy map entry; keepFieldType
 * retains that type.
 */
package com.telsavik.airtable.interfaces.root;

public final class InterfaceScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterfaceScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.root.InterfaceScreenViewModel";
}
