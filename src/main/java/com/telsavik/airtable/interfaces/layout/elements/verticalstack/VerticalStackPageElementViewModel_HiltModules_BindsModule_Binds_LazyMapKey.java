/*
 * Stores VerticalStackPageElementViewModel's fully qualified name, the class named in
 * BindsModule.binds' LazyClassKey, next to a field of that type.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack;

public final class VerticalStackPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerticalStackPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackPageElementViewModel";
}
