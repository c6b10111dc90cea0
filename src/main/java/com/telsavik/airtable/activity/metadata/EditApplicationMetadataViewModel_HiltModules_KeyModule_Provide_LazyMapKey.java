package com.telsavik.airtable.activity.metadata;

@SuppressWarnings("DaggerGenerated")
public final class EditApplicationMetadataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A fully-qualified class name key in the map.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.metadata.EditApplicationMetadataViewModel";

  /**
   * Never assigned here; its declared type keeps a reference to the view model class.
   */
  static EditApplicationMetadataViewModel keepFieldType;
}
