/*
 * Gives the key-set entry the view model's fully qualified class name as a string; renaming or
 * moving the class requires changing it.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

public final class MultipleAttachmentsCardElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementViewModel";

  static MultipleAttachmentsCardElementViewModel keepFieldType = null;
}
