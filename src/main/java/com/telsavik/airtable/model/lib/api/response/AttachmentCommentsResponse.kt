/*
 * Carries the RowComment list for an attachment along with its requestId.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.api.RowComment

data class AttachmentCommentsResponse(
	override val requestId: String,
	val comments: List<RowComment>,
) : BaseResponse
