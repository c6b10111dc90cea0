package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

// Keeps the view model type and its class name for the lazy class key binding.
public final class CopyLinkToRecordButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a field of the view model type so the class is referenced from here; it is never
   * assigned.
   */
  static CopyLinkToRecordButtonPageElementViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name exactly, since the lazy key is looked up by
   * this string.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.CopyLinkToRecordButtonPageElementViewModel";
}
