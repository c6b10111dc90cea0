package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation;

/**
 * Key string must match the view model's fully qualified name exactly.
 */
public final class ComputationInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation.ComputationInterfaceCellEditorViewModel";

  /**
   * Keeps the class referenced so the key stays valid after shrinking.
   */
  static ComputationInterfaceCellEditorViewModel keepFieldType;
}
