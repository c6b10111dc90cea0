/*
 * Holds the string key for the KeyModule map entry, matching the view model class named in its
 * LazyClassKey.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext;

public final class AsyncTextInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AsyncTextInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext.AsyncTextInterfaceCellEditorViewModel";
}
