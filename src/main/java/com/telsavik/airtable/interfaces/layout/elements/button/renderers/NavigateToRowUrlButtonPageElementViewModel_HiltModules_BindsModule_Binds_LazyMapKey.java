package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class NavigateToRowUrlButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it keeps the view model type referenced under this key.
   */
  static NavigateToRowUrlButtonPageElementViewModel keepFieldType;

  /**
   * Must stay identical to the view model's fully qualified name for the lazy key to resolve.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToRowUrlButtonPageElementViewModel";
}
