/*
 * Names the card cover view model by its fully qualified class name as the binding's string map
 * key; it must track renames and moves.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage;

public final class MultipleAttachmentsCardCoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage.MultipleAttachmentsCardCoverViewModel";

  static MultipleAttachmentsCardCoverViewModel keepFieldType = null;
}
