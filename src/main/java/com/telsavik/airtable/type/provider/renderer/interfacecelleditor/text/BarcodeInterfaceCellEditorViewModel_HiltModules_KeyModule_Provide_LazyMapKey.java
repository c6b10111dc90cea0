/*
 * Holds the fully qualified name of BarcodeInterfaceCellEditorViewModel, the string form of the
 * @LazyClassKey on KeyModule.provide.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

public final class BarcodeInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BarcodeInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.BarcodeInterfaceCellEditorViewModel";
}
