/*
 * Carries an attachment's download URL along with its requestId.
 */
package com.telsavik.airtable.model.lib.api.response

data class AttachmentDownloadUrlResponse(
	override val requestId: String,
	val url: String
) : BaseResponse
