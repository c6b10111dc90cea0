/*
 * Holds the class key name for the BindsModule map entry; lazyClassKeyName must equal
 * ApplicationColorPickerViewModel's fully qualified name.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

public final class ApplicationColorPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApplicationColorPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.applicationcolorpicker.ApplicationColorPickerViewModel";
}
