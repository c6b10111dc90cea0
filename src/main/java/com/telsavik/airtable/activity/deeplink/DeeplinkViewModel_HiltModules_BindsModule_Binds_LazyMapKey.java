package com.telsavik.airtable.activity.deeplink;

/**
 * Holds the class name used as the lazy map key of the view model binding.
 */
@SuppressWarnings("rawtypes")
public final class DeeplinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name string used as the lazy map key, so the class is only loaded when looked up.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.deeplink.DeeplinkViewModel";

  /**
   * Keeps a typed reference to the view model class so shrinking keeps it; always null.
   */
  static DeeplinkViewModel keepFieldType = null;
}
