/*
 * Names the view model class as a string key for the binding map; it must equal the class's fully
 * qualified name.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

public final class MultipleAttachmentsCardElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementViewModel";

  static MultipleAttachmentsCardElementViewModel keepFieldType = null;
}
