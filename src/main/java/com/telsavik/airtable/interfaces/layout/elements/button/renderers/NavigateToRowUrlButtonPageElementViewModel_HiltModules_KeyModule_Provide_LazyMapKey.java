package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class NavigateToRowUrlButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Type reference only, with no value ever stored.
   */
  static NavigateToRowUrlButtonPageElementViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToRowUrlButtonPageElementViewModel";
}
