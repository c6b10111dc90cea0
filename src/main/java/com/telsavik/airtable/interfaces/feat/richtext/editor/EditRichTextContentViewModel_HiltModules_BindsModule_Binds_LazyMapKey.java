/*
 * Holds the view model's class name as the string key for BindsModule's map entry, plus a field
 * typed as that class.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor;

public final class EditRichTextContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditRichTextContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.feat.richtext.editor.EditRichTextContentViewModel";
}
