/*
 * Matches the BindsModule key name, so both maps identify the same view model by this class-name
 * string.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist;

public final class RowPreviewListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.rowpreviewlist.RowPreviewListScreenViewModel";

  static RowPreviewListScreenViewModel keepFieldType;
}
