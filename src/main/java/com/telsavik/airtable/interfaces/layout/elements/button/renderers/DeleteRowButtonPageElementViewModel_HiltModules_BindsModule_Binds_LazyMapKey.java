package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class DeleteRowButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unassigned field whose only role is to reference the view model type.
   */
  static DeleteRowButtonPageElementViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because the lazy key resolves from this
   * string.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.DeleteRowButtonPageElementViewModel";
}
