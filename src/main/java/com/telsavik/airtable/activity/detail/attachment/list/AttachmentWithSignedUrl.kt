/*
 * Pairs an attachment with an optional signed URL, defaulting to null.
 */
package com.telsavik.airtable.activity.detail.attachment.list

import com.telsavik.airtable.model.lib.api.Attachment

data class AttachmentWithSignedUrl(
    val attachment: Attachment,
    val signedUrl: String? = null,
)
