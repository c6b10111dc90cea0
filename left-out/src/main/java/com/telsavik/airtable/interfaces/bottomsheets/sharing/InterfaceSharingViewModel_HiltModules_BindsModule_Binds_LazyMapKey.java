package com.telsavik.airtable.interfaces.bottomsheets.sharing;

/**
 * Holds the class key name as a string so the map key is resolved lazily without loading the class
 * early.
 */
public final class InterfaceSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static InterfaceSharingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfaceSharingViewModel";
}
