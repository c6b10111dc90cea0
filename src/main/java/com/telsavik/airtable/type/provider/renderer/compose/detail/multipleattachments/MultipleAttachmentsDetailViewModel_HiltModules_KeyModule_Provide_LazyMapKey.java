/*
 * String key naming the detail view model class for the key-set entry; it must change if the class
 * is renamed or moved.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

public final class MultipleAttachmentsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewModel";

  static MultipleAttachmentsDetailViewModel keepFieldType = null;
}
