/*
 * Holds the fully qualified class name of the cell-editor view model as the string form of the
 * binding entry's lazy map key.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor;

public final class InjectedCellEditorPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.injected.celleditor.InjectedCellEditorPageElementViewModel";

  /**
   * Names the view model type by declaration only; it is never assigned.
   */
  static InjectedCellEditorPageElementViewModel keepFieldType;
}
