package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation;

/**
 * Must equal the binds key name for this view model.
 */
public final class ComputationInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation.ComputationInterfaceCellEditorViewModel";

  /**
   * Keeps the view model class from being stripped.
   */
  static ComputationInterfaceCellEditorViewModel keepFieldType;
}
