/*
 * Gives the class key of BindsModule's binding as a name string, so the key can be read without
 * loading the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LevelsPageElementV1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1ViewModel";

  static LevelsPageElementV1ViewModel keepFieldType;
}
