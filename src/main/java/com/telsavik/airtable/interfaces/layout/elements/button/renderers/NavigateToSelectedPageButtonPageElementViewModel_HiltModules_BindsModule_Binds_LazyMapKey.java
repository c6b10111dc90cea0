package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class NavigateToSelectedPageButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unassigned field that exists only to reference the view model type.
   */
  static NavigateToSelectedPageButtonPageElementViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since the lazy key is resolved by this
   * string.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.NavigateToSelectedPageButtonPageElementViewModel";
}
