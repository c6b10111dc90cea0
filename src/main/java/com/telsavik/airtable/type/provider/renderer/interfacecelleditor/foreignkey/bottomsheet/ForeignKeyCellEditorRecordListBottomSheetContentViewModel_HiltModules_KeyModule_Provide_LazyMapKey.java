/*
 * Key name for the key set entry. It must equal the record list view model's fully qualified name
 * and the binds entry's name.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

public final class ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContentViewModel";

  static ForeignKeyCellEditorRecordListBottomSheetContentViewModel keepFieldType;
}
