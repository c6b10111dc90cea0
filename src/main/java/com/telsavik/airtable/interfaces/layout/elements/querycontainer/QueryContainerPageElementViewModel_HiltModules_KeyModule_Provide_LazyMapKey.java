/*
 * Gives KeyModule.provide its lazy map key as a string. It must match
 * QueryContainerPageElementViewModel's fully qualified name exactly.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

public final class QueryContainerPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. Its declared type ties the view-model class to this key.
   */
  static QueryContainerPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerPageElementViewModel";
}
