/*
 * Presenter for the attachment comments view; refreshData reloads comments for one attachment,
 * optionally narrowed to one annotation.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation

interface AttachmentCommentsPresenter : Presenter<AttachmentCommentsContract> {

    fun refreshData(
        unresolvedSource: AttachmentSourceManager.AttachmentSource,
        attachmentId: String,
        annotation: AttachmentAnnotation?,
    )
}
