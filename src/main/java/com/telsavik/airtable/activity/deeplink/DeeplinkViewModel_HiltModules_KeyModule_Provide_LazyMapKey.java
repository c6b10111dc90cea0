package com.telsavik.airtable.activity.deeplink;

/**
 * Holds the class name used as the lazy map key of the view model key binding.
 */
@SuppressWarnings("rawtypes")
public final class DeeplinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key as the binds entry, so both maps agree on the view model's name.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.deeplink.DeeplinkViewModel";

  static DeeplinkViewModel keepFieldType = null;
}
