package com.telsavik.airtable.feat.rowactivity;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class RowActivityScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field typed to the view model so the class stays referenced alongside its string key.
   */
  static RowActivityScreenViewModel keepFieldType;

  /**
   * Must match the fully qualified name of RowActivityScreenViewModel, or the lazy key lookup will
   * miss.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.rowactivity.RowActivityScreenViewModel";
}
