/*
 * Holds EditApplicationMetadataViewModel's fully qualified class name as the lazy class key string
 * for BindsModule's binds entry.
 */
package com.telsavik.airtable.activity.metadata;

public final class EditApplicationMetadataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.metadata.EditApplicationMetadataViewModel";

  static EditApplicationMetadataViewModel keepFieldType;
}
