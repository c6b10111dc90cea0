/*
 * Stores UpdateRowButtonPageElementViewModel's fully qualified name as the string form of
 * BindsModule's map key; keepFieldType only references the type.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

public final class UpdateRowButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static UpdateRowButtonPageElementViewModel keepFieldType;

  static {
    lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.UpdateRowButtonPageElementViewModel";
  }
}
