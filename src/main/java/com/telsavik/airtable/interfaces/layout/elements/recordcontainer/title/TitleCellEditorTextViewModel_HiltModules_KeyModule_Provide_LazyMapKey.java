/*
 * Stores TitleCellEditorTextViewModel's fully qualified name, the class named in
 * KeyModule.provide's LazyClassKey, next to a field of that type.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title;

public final class TitleCellEditorTextViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TitleCellEditorTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title.TitleCellEditorTextViewModel";
}
