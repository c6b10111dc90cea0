/*
 * Defines the view-side operations the fullscreen attachment screen offers its presenter:
 * replacing the attachment list, the title and the comment count.
 */
package com.telsavik.airtable.activity.detail.attachment

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.Attachment

interface FullscreenAttachmentContract : View {

  fun resetAttachments(attachments: List<Attachment>)

  fun setTitle(title: String)

  fun setCommentCount(commentCount: Int)
}
