/*
 * String key for the key-set entry, equal to the card cover view model's fully qualified class
 * name; keepFieldType is left null and only references the type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage;

public final class MultipleAttachmentsCardCoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel";

  static MultipleAttachmentsCardCoverViewModel keepFieldType = null;
}
