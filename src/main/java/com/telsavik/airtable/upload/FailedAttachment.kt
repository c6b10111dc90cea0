/*
 * Upload entry for a failed attachment, carrying only its id.
 */
package com.telsavik.airtable.upload

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

data class FailedAttachment(
	override val attachmentId: AttachmentId
) : AttachmentUploadItem
