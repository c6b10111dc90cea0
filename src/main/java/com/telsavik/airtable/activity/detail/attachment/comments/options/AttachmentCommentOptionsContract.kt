package com.telsavik.airtable.activity.detail.attachment.comments.options

import com.telsavik.airtable.android.core.lib.ui.View

/**
 * Marks the view type for the comment options sheet; it adds no members.
 */
interface AttachmentCommentOptionsContract : View
