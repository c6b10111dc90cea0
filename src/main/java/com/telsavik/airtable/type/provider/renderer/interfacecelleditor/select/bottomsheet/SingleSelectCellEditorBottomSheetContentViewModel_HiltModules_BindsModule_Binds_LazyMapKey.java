/*
 * Holds the string form of the BindsModule map key. lazyClassKeyName must equal the view model's
 * fully qualified class name, including the bottomsheet package, and keepFieldType only references
 * that type.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

public final class SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SingleSelectCellEditorBottomSheetContentViewModel";

  static SingleSelectCellEditorBottomSheetContentViewModel keepFieldType;
}
