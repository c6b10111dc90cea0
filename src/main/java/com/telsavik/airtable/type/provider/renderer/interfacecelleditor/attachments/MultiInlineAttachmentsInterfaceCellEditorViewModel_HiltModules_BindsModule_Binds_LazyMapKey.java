/*
 * Holds, as a string, the view model's fully qualified class name for the BindsModule map key.
 * keepFieldType is never assigned here and matters only for its declared type.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments;

public final class MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MultiInlineAttachmentsInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments.MultiInlineAttachmentsInterfaceCellEditorViewModel";
}
