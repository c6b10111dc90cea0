/*
 * Holds the KeyModule entry's lazy class key, a string equal to the view model's fully qualified
 * name.
 */
package com.telsavik.airtable.interfaces.layout.elements.button;

public final class ButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ButtonPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementViewModel";
}
