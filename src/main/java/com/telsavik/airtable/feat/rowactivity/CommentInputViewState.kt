package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Represents the immutable view state of the comment input portion of the UI.
 */
internal data class CommentInputViewState(
    /**
     * Collaborators suggested for mentions.
     */
    val suggestedCollaborators: List<AppBlanketCollaboratorInfo>,
    /**
     * The current state of the comment text field.
     */
    val editTextState: EditTextState,
    /**
     * Snapshot of the comment text to send, or null when there is nothing to send.
     */
    val commentStringToSend: String?,
)
