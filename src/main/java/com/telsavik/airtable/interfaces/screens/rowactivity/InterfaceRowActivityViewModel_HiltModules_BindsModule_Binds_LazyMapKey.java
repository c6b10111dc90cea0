/*
 * Names the view model by its fully qualified class name, which is the string map key for
 * BindsModule's binding.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity;

public final class InterfaceRowActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityViewModel";

  static InterfaceRowActivityViewModel keepFieldType;
}
