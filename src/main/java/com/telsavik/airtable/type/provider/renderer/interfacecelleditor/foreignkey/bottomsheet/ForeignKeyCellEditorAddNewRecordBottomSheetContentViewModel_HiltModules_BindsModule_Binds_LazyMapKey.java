/*
 * Key name for the binds map entry. It must equal the view model's fully qualified name, so moving
 * or renaming that class means updating it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

public final class ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel";

  static ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel keepFieldType;
}
