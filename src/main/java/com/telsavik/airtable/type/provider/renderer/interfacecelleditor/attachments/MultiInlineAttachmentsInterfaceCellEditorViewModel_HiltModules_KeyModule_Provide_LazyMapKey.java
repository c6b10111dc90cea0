/*
 * Holds, as a string, the view model's fully qualified class name for the KeyModule map key.
 * keepFieldType is never assigned and matters only for its declared type.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments;

public final class MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MultiInlineAttachmentsInterfaceCellEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments.MultiInlineAttachmentsInterfaceCellEditorViewModel";
}
