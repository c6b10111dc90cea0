/*
 * Holds the BindsModule entry's lazy class key, which is the view model's fully qualified name as
 * a string.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

public final class AddForeignRowButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddForeignRowButtonPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.AddForeignRowButtonPageElementViewModel";
}
