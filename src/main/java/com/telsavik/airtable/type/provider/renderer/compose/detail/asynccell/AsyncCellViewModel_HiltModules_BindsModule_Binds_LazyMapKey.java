/*
 * Class-name string that keys the BindsModule map entry; the typed field ties the string to
 * AsyncCellViewModel.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell;

public final class AsyncCellViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AsyncCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AsyncCellViewModel";
}
