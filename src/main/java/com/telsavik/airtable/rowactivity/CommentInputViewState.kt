/*
 * Input state for a comment: suggested collaborators, edit text state, and an optional string to
 * send.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

data class CommentInputViewState(
  val suggestedCollaborators: List<AppBlanketCollaboratorInfo>,
  val editTextState: EditTextState,
  val commentStringToSend: String?,
)
