/*
 * Holds the string form of the BindsModule map key. lazyClassKeyName must equal the view model's
 * fully qualified class name, and keepFieldType only references that type.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select;

public final class SingleInlineSelectInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.SingleInlineSelectInterfaceCellEditorViewModel";

  static SingleInlineSelectInterfaceCellEditorViewModel keepFieldType;
}
