/*
 * Supplies the view model's qualified name as the lazy string key; the typed static field keeps
 * that class referenced.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

public final class ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ForeignKeyPresetFilterBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyPresetFilterBottomSheetViewModel";
}
