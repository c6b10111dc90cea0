/*
 * Dagger module whose only content is including RichTextCellEditorLibModule's bindings.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor;

@dagger.Module(
    includes = {
      RichTextCellEditorLibModule.class,
    }
)
public final class HiltWrapper_RichTextCellEditorLibModule {
}
