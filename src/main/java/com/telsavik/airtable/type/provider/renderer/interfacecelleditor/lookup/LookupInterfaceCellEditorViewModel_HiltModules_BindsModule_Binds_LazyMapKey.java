package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

public final class LookupInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the fully qualified view model class name used as the key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup.LookupInterfaceCellEditorViewModel";

  // Keeps the view model type referenced so it is not stripped.
  static LookupInterfaceCellEditorViewModel keepFieldType;
}
