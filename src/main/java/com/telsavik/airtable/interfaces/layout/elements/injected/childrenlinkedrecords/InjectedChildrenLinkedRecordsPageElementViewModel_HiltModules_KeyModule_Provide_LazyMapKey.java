/*
 * Holds the fully qualified class name of the linked-records view model as the string form of the
 * key-set entry's lazy map key, matching the binding entry's string.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords;

public final class InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords.InjectedChildrenLinkedRecordsPageElementViewModel";

  static InjectedChildrenLinkedRecordsPageElementViewModel keepFieldType;
}
