/*
 * Dagger module that makes any injected RichTextBridge resolve to the RichTextWebViewBridge
 * implementation.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor

import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge.RichTextBridge
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge.RichTextWebViewBridge
import dagger.Binds
import dagger.Module

@Module
internal interface RichTextCellEditorLibModule {
    /**
     * Binds needs only this abstract signature; Dagger supplies the mapping itself.
     */
    @Binds
    fun provideRichTextBridge(richTextWebViewBridge: RichTextWebViewBridge): RichTextBridge
}
