/*
 * Gives BindsModule.binds its lazy map key as a string. It must equal the view model's fully
 * qualified class name, so moving or renaming the class means updating this string too.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

public final class QueryContainerPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned. Its declared type keeps a reference to the view-model class next to the string
   * key.
   */
  static QueryContainerPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerPageElementViewModel";
}
