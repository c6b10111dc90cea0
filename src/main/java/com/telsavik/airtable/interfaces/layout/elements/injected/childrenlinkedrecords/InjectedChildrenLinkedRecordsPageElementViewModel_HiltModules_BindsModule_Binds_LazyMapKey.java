/*
 * Holds the fully qualified class name of the linked-records view model as the string form of the
 * binding entry's lazy map key.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords;

public final class InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords.InjectedChildrenLinkedRecordsPageElementViewModel";

  /**
   * Names the view model type by declaration only and is never assigned in this class.
   */
  static InjectedChildrenLinkedRecordsPageElementViewModel keepFieldType;
}
