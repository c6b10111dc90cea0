/*
 * Holds the fully qualified class name used as the lazy key for the BindsModule map entry, next to
 * a field typed as that view model.
 */
package com.telsavik.airtable.activity.rowactivity;

public final class InBaseRowActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.rowactivity.InBaseRowActivityViewModel";

  static InBaseRowActivityViewModel keepFieldType;
}
