/*
 * Defines what a presenter may do to a comment input: clear or set its text, gate it on comment
 * permission, trigger submission and supply mention suggestions.
 */
package com.telsavik.airtable.component.view.comment

import android.text.Editable
import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

interface RecordCommentView : View {
    fun clear()
    fun setText(editable: Editable)
    fun updatePermissions(canComment: Boolean)
    fun submitComment()
    fun updateMentionsSuggestions(suggestions: List<AppBlanketCollaboratorInfo>)
}
