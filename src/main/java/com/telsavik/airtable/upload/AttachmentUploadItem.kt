/*
 * Upload entry keyed by attachment id, typed as pending or failed.
 */
package com.telsavik.airtable.upload

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

interface AttachmentUploadItem {
	val attachmentId: AttachmentId
	val pending: PendingAttachment? get() = this as? PendingAttachment
	val isFailure: Boolean get() = this is FailedAttachment
}
