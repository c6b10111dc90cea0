/*
 * Holds the view model's class name as the string form of the lazy class key used by
 * KeyModule.provide.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

public final class EditViewMetadataV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataV2ViewModel";

  static EditViewMetadataV2ViewModel keepFieldType;
}
