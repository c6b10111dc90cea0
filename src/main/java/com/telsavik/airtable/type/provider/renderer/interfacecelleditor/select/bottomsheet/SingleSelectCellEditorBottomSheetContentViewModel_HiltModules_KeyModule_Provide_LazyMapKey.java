/*
 * Holds the fully qualified name of SingleSelectCellEditorBottomSheetContentViewModel as a string,
 * the form a Dagger @LazyClassKey map uses to name that class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

public final class SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SingleSelectCellEditorBottomSheetContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SingleSelectCellEditorBottomSheetContentViewModel";
}
