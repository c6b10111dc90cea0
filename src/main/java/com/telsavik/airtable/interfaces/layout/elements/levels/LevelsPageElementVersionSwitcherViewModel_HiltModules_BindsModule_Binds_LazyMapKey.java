/*
 * Holds the string form of the class key for BindsModule's binding, so the map key is a class name
 * rather than a loaded class.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LevelsPageElementVersionSwitcherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementVersionSwitcherViewModel";

  static LevelsPageElementVersionSwitcherViewModel keepFieldType;
}
