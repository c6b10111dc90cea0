/*
 * Renders an attachment preview as a rounded thumbnail for a calendar event, loading the image
 * asynchronously with Coil. CalendarEventThumbnailView draws only previews whose load method is a
 * signed URL and passes them to ImagePreview. ImagePreview shows the image content only after the
 * load succeeds, and scales it according to the cover fit type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.model.lib.interfaces.CoverFitType

@Composable
fun CalendarEventThumbnailView(
    state: MultipleAttachmentsCardElementState.Loaded,
    fitType: CoverFitType,
    modifier: Modifier = Modifier,
) {
    val preview = state.preview
    // Only SignedUrl previews produce an image; any other load method composes nothing, so the
    // modifier is never applied.
    when (val url = preview.loadMethod) {
        is UiAttachmentPreview.LoadMethod.SignedUrl -> ImagePreview(
            url = url,
            fitType = fitType,
            attachment = preview,
            modifier = modifier,
        )
        else -> {
            // Other load methods render nothing.
        }
    }
}


@Composable
private fun ImagePreview(
    url: UiAttachmentPreview.LoadMethod.SignedUrl,
    fitType: CoverFitType,
    attachment: UiAttachmentPreview,
    modifier: Modifier,
) {
    // The clip is added to the caller's modifier so the rounded corners frame the loaded image.
    val modifier = modifier
        .clip(RoundedCornerShape(CornerRadii.medium))
    SubcomposeAsyncImage(
        model = url.url,
        contentDescription = attachment.label,
        modifier = modifier,
    ) {
        if (painter.state is AsyncImagePainter.State.Success) {
            // The when covers both fit types: CROP fills the bounds and may cut off edges, FIT
            // shows the whole image inside them.
            val contentScale = when (fitType) {
                CoverFitType.CROP -> ContentScale.Crop
                CoverFitType.FIT -> ContentScale.Fit
            }
            SubcomposeAsyncImageContent(
                contentDescription = attachment.label,
                alignment = Alignment.Center,
                contentScale = contentScale,
            )
        } else {
            // No fallback image is shown while loading or if loading fails.
        }
    }
}
