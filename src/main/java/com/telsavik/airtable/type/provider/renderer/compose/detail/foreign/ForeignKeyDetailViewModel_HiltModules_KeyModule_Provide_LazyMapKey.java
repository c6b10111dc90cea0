/*
 * Provides the qualified class name used as the lazy string key for the key-set entry; the static
 * field keeps the type referenced.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

public final class ForeignKeyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ForeignKeyDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyDetailViewModel";
}
