/*
 * Key name for the key set entry. It must equal the view model's fully qualified name and match
 * the binds entry's name.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

public final class ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel";

  static ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel keepFieldType;
}
