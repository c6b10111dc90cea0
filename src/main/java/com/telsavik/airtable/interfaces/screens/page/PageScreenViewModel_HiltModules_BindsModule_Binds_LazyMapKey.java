package com.telsavik.airtable.interfaces.screens.page;

/**
 * Class-key name for the Binds entry; the typed field keeps the class referenced.
 */
public final class PageScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PageScreenViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.page.PageScreenViewModel";
}
