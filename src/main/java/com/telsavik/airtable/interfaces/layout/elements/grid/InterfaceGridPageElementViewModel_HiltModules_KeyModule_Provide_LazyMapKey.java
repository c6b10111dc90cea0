/*
 * Pairs the grid view model's full class name, used as KeyModule's lazy map key, with a field
 * typed to that class.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid;

public final class InterfaceGridPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterfaceGridPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.grid.InterfaceGridPageElementViewModel";
}
