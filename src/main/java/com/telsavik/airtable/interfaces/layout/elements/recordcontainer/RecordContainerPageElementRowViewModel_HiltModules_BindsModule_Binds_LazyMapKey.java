/*
 * Holds the lazy class key name for BindsModule's map entry as a fully qualified string, plus a
 * static field of the view model type that keeps that type referenced.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

public final class RecordContainerPageElementRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecordContainerPageElementRowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementRowViewModel";
}
