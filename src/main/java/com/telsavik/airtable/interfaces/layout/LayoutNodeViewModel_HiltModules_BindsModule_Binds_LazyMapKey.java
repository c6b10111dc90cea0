package com.telsavik.airtable.interfaces.layout;

/**
 * Holds the binary class name used as the lazy map key for the view model binding.
 */
public final class LayoutNodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused field whose declared type keeps the view model class referenced.
   */
  static LayoutNodeViewModel keepFieldType;

  /**
   * Must equal the binary name of LayoutNodeViewModel, or the lazy key no longer matches the
   * class.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.LayoutNodeViewModel";
}
