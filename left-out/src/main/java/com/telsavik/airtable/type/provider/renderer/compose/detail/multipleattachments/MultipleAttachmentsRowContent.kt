/*
 * Draws one thumbnail per attachment through the renderer's AttachmentThumbnail. Each thumbnail
 * gets the caller's modifier, clipped to a medium rounded shape and outlined with a one-dp subtle
 * border.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii

/**
 * Draws a clipped, bordered thumbnail for each attachment.
 */
@Composable
internal fun MultipleAttachmentsRowContent(
    attachments: List<MultipleAttachmentsCardElementState>,
    renderer: CardElementRendererImpl,
    modifier: Modifier,
) {
    // One shape object serves both clip and border, so the outline follows the clipped corners
    // exactly.
    val attachmentShape = RoundedCornerShape(CornerRadii.medium)
    for (attachment in attachments) {
        // Every thumbnail gets the same caller modifier, so any size or padding in it repeats per
        // item; an empty list draws nothing.
        val attachmentModifier = modifier
            .clip(attachmentShape)
            .border(1.dp, color = AirtableTheme.colors.border.subtle, attachmentShape)
        renderer.AttachmentThumbnail(
            state = attachment,
            modifier = attachmentModifier,
        )
    }
}
