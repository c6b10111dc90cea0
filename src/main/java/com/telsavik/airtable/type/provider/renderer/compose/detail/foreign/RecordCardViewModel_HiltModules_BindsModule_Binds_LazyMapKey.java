/*
 * Holds RecordCardViewModel's fully qualified name as the string key for the binds entry in
 * Dagger's lazy class-key map, plus an unassigned field of that type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.RecordCardViewModel";

  static RecordCardViewModel keepFieldType;
}
