/*
 * Holds LinkNewRecordViewModel's fully qualified name as the string key for the key-set entry in
 * Dagger's lazy class-key map, plus an unassigned field of that type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkNewRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.LinkNewRecordViewModel";

  static LinkNewRecordViewModel keepFieldType;
}
