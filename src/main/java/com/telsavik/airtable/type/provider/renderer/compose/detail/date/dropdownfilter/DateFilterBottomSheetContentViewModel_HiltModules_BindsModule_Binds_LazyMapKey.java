/*
 * Supplies the view model's qualified name as a string map key for the binds entry; the typed
 * static field keeps the class referenced.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter;

public final class DateFilterBottomSheetContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DateFilterBottomSheetContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateFilterBottomSheetContentViewModel";
}
