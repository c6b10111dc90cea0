/*
 * Stores UpdateRowButtonPageElementViewModel's fully qualified name as the string form of
 * KeyModule's key-set key; keepFieldType only references the type.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

public final class UpdateRowButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static UpdateRowButtonPageElementViewModel keepFieldType;

  static {
    lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.UpdateRowButtonPageElementViewModel";
  }
}
