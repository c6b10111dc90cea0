/*
 * Carries the fully qualified class name used as the lazy key of the BindsModule binding; the
 * unused field keeps a typed reference to the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor;

public final class CellEditorPageElementRendererViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static CellEditorPageElementRendererViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.celleditor.CellEditorPageElementRendererViewModel";
}
