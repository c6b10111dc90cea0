/*
 * Key name for the binds map entry. It must equal the record list view model's fully qualified
 * name, so renaming that class means updating it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

public final class ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContentViewModel";

  static ForeignKeyCellEditorRecordListBottomSheetContentViewModel keepFieldType;
}
