package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class NavigateToSelectedPageButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Reference-only field of the view model type; it is never written.
   */
  static NavigateToSelectedPageButtonPageElementViewModel keepFieldType;

  /**
   * Keep identical to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementViewModel";
}
