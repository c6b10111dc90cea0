/*
 * Holds ViewsListFragmentViewModel's class name as the string form of the lazy key used by
 * KeyModule.provide.
 */
package com.telsavik.airtable.activity.applicationia.ui;

public final class ViewsListFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.applicationia.ui.ViewsListFragmentViewModel";

  static ViewsListFragmentViewModel keepFieldType;
}
