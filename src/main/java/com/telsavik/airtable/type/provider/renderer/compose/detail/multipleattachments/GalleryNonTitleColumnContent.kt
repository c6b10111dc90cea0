/*
 * Draws every attachment state in the given list as a thumbnail through the card element renderer,
 * in list order, with medium rounded corners and a one-dp subtle border. It serves as the content
 * lambda of the plus-counter row, and it applies the caller's modifier to each thumbnail.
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

internal class GalleryNonTitleColumnContent(
    private val attachments: List<MultipleAttachmentsCardElementState>,
    private val cardElementRenderer: CardElementRendererImpl,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val thumbnailRadius = RoundedCornerShape(CornerRadii.medium)
        val finalAttachments = attachments
        finalAttachments.forEach {
            // The clip comes before the border, so the thumbnail content is cut to the same
            // rounded shape along which the border is drawn.
            val eachModifier = modifier
                .clip(thumbnailRadius)
                .border(
                    width = 1.dp,
                    color = AirtableTheme.colors.border.subtle,
                    shape = thumbnailRadius
                )
            cardElementRenderer.AttachmentThumbnail(uiState = it, modifier = eachModifier)
        }
    }
}
