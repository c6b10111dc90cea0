package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula;

public final class FormulaInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified view model class name, since the lazy class key is matched by
   * this string.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula.FormulaInterfaceCellEditorViewModel";

  // Keeps the view model type referenced so it is not stripped.
  static FormulaInterfaceCellEditorViewModel keepFieldType;
}
