package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class CopyLinkToRecordButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; it exists only so the view model type is referenced under this key.
   */
  static CopyLinkToRecordButtonPageElementViewModel keepFieldType;

  /**
   * Has to stay equal to the view model's fully qualified class name, or the lazy key lookup
   * fails.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.CopyLinkToRecordButtonPageElementViewModel";
}
