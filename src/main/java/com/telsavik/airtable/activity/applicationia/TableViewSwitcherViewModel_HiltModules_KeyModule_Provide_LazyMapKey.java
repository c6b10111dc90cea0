/*
 * Holds the string class key for the KeyModule map entry; keepFieldType keeps the view model type
 * referenced.
 */
package com.telsavik.airtable.activity.applicationia;

public final class TableViewSwitcherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TableViewSwitcherViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.applicationia.TableViewSwitcherViewModel";
}
