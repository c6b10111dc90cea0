/*
 * Class-name string that keys the KeyModule key-set entry; the typed field ties the string to
 * AsyncCellViewModel.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell;

public final class AsyncCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AsyncCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellViewModel";
}
