package com.telsavik.airtable.interfaces.screens.page;

public final class PageScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PageScreenViewModel keepFieldType;

  /**
   * Must match the Binds entry's key name.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.page.PageScreenViewModel";
}
