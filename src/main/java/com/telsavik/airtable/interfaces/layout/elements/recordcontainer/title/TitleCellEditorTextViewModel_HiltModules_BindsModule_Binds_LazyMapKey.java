/*
 * Stores TitleCellEditorTextViewModel's fully qualified name, the class named in
 * BindsModule.binds' LazyClassKey, next to a field of that type.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title;

public final class TitleCellEditorTextViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TitleCellEditorTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title.TitleCellEditorTextViewModel";
}
