/*
 * Holds the lazy class key name for KeyModule's map entry as a string, plus a static field of the
 * view model type that keeps that type referenced.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

public final class RecordContainerPageElementPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecordContainerPageElementPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementPagerViewModel";
}
