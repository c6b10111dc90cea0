/*
 * Same class-name key string as the binds entry, here for KeyModule's provide method, plus a field
 * typed as the class.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor;

public final class EditRichTextContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditRichTextContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.feat.richtext.editor.EditRichTextContentViewModel";
}
