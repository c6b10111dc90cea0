/*
 * Gives the class key of KeyModule's entry as a name string. It equals the BindsModule key string,
 * so both entries share one key.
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
public final class LevelsPageElementV1ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1ViewModel";

  static LevelsPageElementV1ViewModel keepFieldType;
}
