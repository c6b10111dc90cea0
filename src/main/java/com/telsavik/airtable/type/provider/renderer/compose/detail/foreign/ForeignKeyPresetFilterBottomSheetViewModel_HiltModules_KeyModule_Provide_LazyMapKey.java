/*
 * Holds the view model's fully qualified class name as the string key for Dagger's lazy class-key
 * map, alongside a static field of that view-model type that is never assigned here.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyPresetFilterBottomSheetViewModel";

  static ForeignKeyPresetFilterBottomSheetViewModel keepFieldType;
}
