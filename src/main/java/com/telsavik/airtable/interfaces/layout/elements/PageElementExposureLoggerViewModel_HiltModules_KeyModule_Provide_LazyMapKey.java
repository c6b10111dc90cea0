package com.telsavik.airtable.interfaces.layout.elements;

/**
 * Holds the binary class name used as the lazy map key for the key-set entry.
 */
public final class PageElementExposureLoggerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused field whose declared type keeps the view model class referenced.
   */
  static PageElementExposureLoggerViewModel keepFieldType;

  /**
   * Must equal the binary name of PageElementExposureLoggerViewModel, or the lazy key no longer
   * matches the class.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.PageElementExposureLoggerViewModel";
}
