/*
 * Pairs the view model's fully qualified name, used as a string map key, with a typed field that
 * keeps the class referenced.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

public final class BigNumberPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.dashboard.BigNumberPageElementViewModel";

  static BigNumberPageElementViewModel keepFieldType;
}
