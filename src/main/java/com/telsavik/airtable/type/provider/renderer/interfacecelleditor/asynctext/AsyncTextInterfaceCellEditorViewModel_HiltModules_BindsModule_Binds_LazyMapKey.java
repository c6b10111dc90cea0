/*
 * Holds the string key for the BindsModule map entry; it names the view model class passed to
 * LazyClassKey there.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext;

public final class AsyncTextInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AsyncTextInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext.AsyncTextInterfaceCellEditorViewModel";
}
