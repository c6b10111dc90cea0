/*
 * Holds the fully qualified name of NumberInterfaceCellEditorViewModel, the string form of the
 * @LazyClassKey on BindsModule.binds.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

public final class NumberInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NumberInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.NumberInterfaceCellEditorViewModel";
}
