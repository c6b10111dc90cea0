/*
 * Stores VerticalStackPageElementViewModel's fully qualified name, the class named in
 * KeyModule.provide's LazyClassKey, next to a field of that type.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack;

public final class VerticalStackPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerticalStackPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackPageElementViewModel";
}
