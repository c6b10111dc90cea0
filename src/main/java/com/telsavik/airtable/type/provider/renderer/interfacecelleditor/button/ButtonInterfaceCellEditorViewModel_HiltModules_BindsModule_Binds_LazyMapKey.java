/*
 * Stores the button view model's fully qualified class name as a string for the BindsModule map
 * key. keepFieldType is never assigned.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button;

public final class ButtonInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ButtonInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button.ButtonInterfaceCellEditorViewModel";
}
