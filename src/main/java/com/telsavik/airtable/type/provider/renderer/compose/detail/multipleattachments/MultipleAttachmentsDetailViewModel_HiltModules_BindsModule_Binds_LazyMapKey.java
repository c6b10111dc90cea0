/*
 * Holds the detail view model's fully qualified class name as the string map key; keepFieldType
 * stays null and only references the type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

public final class MultipleAttachmentsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewModel";

  static MultipleAttachmentsDetailViewModel keepFieldType = null;
}
