/*
 * Holds the class key name for the KeyModule key-set entry; the string must match
 * ApplicationColorPickerViewModel's fully qualified name.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

public final class ApplicationColorPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApplicationColorPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.applicationcolorpicker.ApplicationColorPickerViewModel";
}
