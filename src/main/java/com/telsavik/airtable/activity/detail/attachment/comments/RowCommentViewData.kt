/*
 * Holds one row comment's display data; the cell level and annotation label are optional, and edit
 * mode starts off.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import com.telsavik.airtable.model.lib.api.CommentCellLevel

data class RowCommentViewData(
	val id: String,
	val text: String,
	val createdTime: String,
	val userId: String,
	val isEdited: Boolean,
	val cellLevel: CommentCellLevel? = null,
	val annotationLabel: String? = null,
	val inEditMode: Boolean = false,
)
