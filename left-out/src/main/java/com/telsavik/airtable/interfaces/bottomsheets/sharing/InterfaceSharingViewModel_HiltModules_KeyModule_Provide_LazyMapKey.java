package com.telsavik.airtable.interfaces.bottomsheets.sharing;

/**
 * Holds the string key for the KeyModule map entry; it must match the BindsModule key name.
 */
public final class InterfaceSharingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static InterfaceSharingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfaceSharingViewModel";
}
