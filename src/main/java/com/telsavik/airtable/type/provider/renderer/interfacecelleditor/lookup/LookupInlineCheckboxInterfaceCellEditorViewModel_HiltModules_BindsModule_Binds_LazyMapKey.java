package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

public final class LookupInlineCheckboxInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the fully qualified view model class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup.LookupInlineCheckboxInterfaceCellEditorViewModel";

  // Keeps the view model type referenced so it is not stripped.
  static LookupInlineCheckboxInterfaceCellEditorViewModel keepFieldType;
}
