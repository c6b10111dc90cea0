/*
 * Carries the view model's fully qualified class name as the string key of the KeyModule set
 * entry. Its static field, typed as the view model, keeps that type referenced.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox;

public final class CheckboxInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox.CheckboxInterfaceCellEditorViewModel";

  static CheckboxInterfaceCellEditorViewModel keepFieldType;
}
