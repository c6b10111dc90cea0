/*
 * Holds the string form of the class key for KeyModule's entry. It equals the key string for
 * BindsModule, which keeps both map entries under the same view model.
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
public final class LevelsPageElementVersionSwitcherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementVersionSwitcherViewModel";

  static LevelsPageElementVersionSwitcherViewModel keepFieldType;
}
