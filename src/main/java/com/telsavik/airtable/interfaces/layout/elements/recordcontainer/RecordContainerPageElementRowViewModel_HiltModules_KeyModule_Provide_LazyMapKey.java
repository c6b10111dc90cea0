/*
 * Holds the fully qualified name of RecordContainerPageElementRowViewModel as a string, beside a
 * static field typed as that class.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

public final class RecordContainerPageElementRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecordContainerPageElementRowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementRowViewModel";
}
