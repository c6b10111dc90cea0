/*
 * Declares the callbacks a detail view uses when a mentionable text edit starts and stops.
 */
package com.telsavik.airtable.type.provider.renderer.record

import com.telsavik.airtable.component.view.SyncedEditText

interface DetailMentionsController {
    fun onMentionableTextEditStart(mentionableTextEdit: SyncedEditText)
    fun onMentionableTextEditStop()
}
