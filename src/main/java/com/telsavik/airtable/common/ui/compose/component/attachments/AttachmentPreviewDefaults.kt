/*
 * Shared attachment-preview constants: a 4dp rounded card shape and a default of three attachments
 * per row.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object AttachmentPreviewDefaults {
    val attachmentCardShape = RoundedCornerShape(4.dp)
    const val DefaultMaxNumOfAttachmentsPerRow = 3
}
