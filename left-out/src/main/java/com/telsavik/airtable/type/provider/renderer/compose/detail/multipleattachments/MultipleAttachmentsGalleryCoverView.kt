/*
 * Renders the cover area of a multiple-attachments gallery card in four states: loaded, error,
 * empty and loading. Each state composable puts its content inside GalleryCoverBox, which takes
 * the parent's width and derives the height from a 3:2 ratio. Because of that, switching between
 * states never changes the card's height. The loaded view draws either an async image from a
 * signed URL or a tinted icon with a label. It then overlays a "+N" pill in the bottom-end corner
 * when more than one attachment exists. Every composable puts a Sentry tag modifier in front of
 * the caller's modifier.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentPlaceholder
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.model.lib.interfaces.CoverFitType

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Width over height: a 300dp-wide cover is laid out 200dp tall.
 */
private const val COVER_IMAGE_ASPECT_RATIO = 3f / 2f

@Composable
fun GalleryCoverLoadedView(
    state: MultipleAttachmentsCardElementState.Loaded,
    fitType: CoverFitType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // preview is the single attachment shown as the cover, while state.totalCount counts all
    // attachments including this one.
    val preview = state.preview
    // The background and click handler come before the size modifiers that GalleryCoverBox
    // appends, so both cover the whole 3:2 area rather than only the content.
    val testModifier = Modifier.sentryTag("GalleryCoverLoadedView")
    GalleryCoverBox(
        modifier = testModifier.then(
            modifier
                .background(AirtableTheme.colors.lightGray3)
                .clickable(onClick = onClick)
        ),
    ) {
        when (val loadMethod = preview.loadMethod) {
            is UiAttachmentPreview.LoadMethod.SignedUrl -> {
                // The image fills the box and is composed before the pill, so the pill stacks on
                // top of it.
                ImagePreview(
                    url = loadMethod,
                    fitType = fitType,
                    preview = preview,
                )
            }

            // Shows an icon chosen from the MIME type and file name, with the attachment label
            // under it.
            UiAttachmentPreview.LoadMethod.Placeholder -> {
                // The Column has no size of its own, so it wraps the icon and text and the Box's
                // center alignment centers the pair.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // padding comes after size, so the bottom gap is carved out of the xlarge
                    // square and shrinks the drawn icon instead of adding height.
                    AttachmentPlaceholder(
                        mimeType = preview.mimeType,
                        fileName = preview.label,
                        modifier = testModifier.then(
                            Modifier
                                .size(IconSizes.xlarge)
                                .padding(bottom = Spacing.normal)
                        ),
                        colorFilter = ColorFilter.tint(AirtableTheme.colors.quiet),
                    )
                    // The large side padding keeps long labels off the box edges, and centered
                    // text wraps onto several lines.
                    Text(
                        text = preview.label,
                        modifier = testModifier.then(
                            Modifier.padding(horizontal = Spacing.large)
                        ),
                        color = AirtableTheme.colors.quiet,
                        textAlign = TextAlign.Center,
                        style = AirtableTheme.typography.text.defaultNormal,
                    )
                }
            }
        }

        // Called inside the Box content lambda because align is a BoxScope modifier, and composed
        // last so it draws above the preview or placeholder.
        AdditionalCountPill(
            totalCount = state.totalCount,
            modifier = testModifier.then(
                Modifier.align(Alignment.BottomEnd),
            )
        )
    }
}

@Composable
fun GalleryCoverErrorView(
    modifier: Modifier = Modifier,
) {
    // Same layering as the loaded view (tag, caller modifier, background) but without a click
    // handler.
    GalleryCoverBox(
        modifier = Modifier.sentryTag("GalleryCoverErrorView")
            .then(modifier.background(AirtableTheme.colors.lightGray3)),
    ) {
        val testModifier = Modifier.sentryTag("GalleryCoverErrorView")
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One string resource serves as both the icon's content description and the visible
            // text below it.
            Image(
                painter = painterResource(R.drawable.ic_warning_circle),
                contentDescription = stringResource(R.string.unable_to_load),
                modifier = testModifier.then(
                    Modifier
                        .size(IconSizes.xlarge)
                        .padding(bottom = Spacing.normal)
                ),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AirtableTheme.colors.quiet),
            )
            Text(
                text = stringResource(R.string.unable_to_load),
                modifier = testModifier.then(
                    Modifier.padding(horizontal = Spacing.large)
                ),
                color = AirtableTheme.colors.quiet,
                textAlign = TextAlign.Center,
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }
    }
}

@Composable
fun GalleryCoverEmptyView(
    modifier: Modifier = Modifier,
) {
    // The empty lambda leaves only the lighter background, which still reserves the full 3:2
    // height in the card.
    GalleryCoverBox(
        modifier = Modifier.sentryTag("GalleryCoverEmptyView")
            .then(modifier.background(AirtableTheme.colors.lightGray1)),
    ) { }
}

@Composable
fun GalleryLoadingView(
    modifier: Modifier = Modifier,
) {
    GalleryCoverBox(
        modifier = Modifier.sentryTag("GalleryLoadingView")
            .then(modifier.background(AirtableTheme.colors.lightGray4)),
    ) {
        // Centered by GalleryCoverBox's contentAlignment; the indicator is drawn in a lighter gray
        // over the darker lightGray4 background.
        LoadingIndicator(
            modifier = Modifier.sentryTag("GalleryLoadingView"),
            color = AirtableTheme.colors.lightGray1,
        )
    }
}

@Composable
private fun GalleryCoverBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // fillMaxWidth takes the width from the incoming constraints, then aspectRatio sets the height
    // to width divided by 1.5.
    Box(
        modifier = Modifier.sentryTag("GalleryCoverBox").then(
            modifier
                .fillMaxWidth()
                .aspectRatio(COVER_IMAGE_ASPECT_RATIO)
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Runs in BoxScope so callers can position children with align, as the count pill does.
        content()
    }
}

@Composable
private fun ImagePreview(
    url: UiAttachmentPreview.LoadMethod.SignedUrl,
    fitType: CoverFitType,
    preview: UiAttachmentPreview,
) {
    val testModifier = Modifier.sentryTag("ImagePreview")
    // Coil loads url.url; the subcompose variant lets the content lambda read painter.state and
    // draw only when the load succeeds.
    SubcomposeAsyncImage(
        model = url.url,
        contentDescription = preview.label,
        modifier = testModifier.then(Modifier.fillMaxSize()),
        content = {
            // Only the successfully loaded image is drawn; other states leave the cover background.
            if (painter.state is AsyncImagePainter.State.Success) {
                SubcomposeAsyncImageContent(
                    modifier = testModifier.then(Modifier.fillMaxSize()),
                    contentDescription = preview.label,
                    contentScale = when (fitType) {
                        CoverFitType.CROP -> ContentScale.Crop
                        CoverFitType.FIT -> ContentScale.Fit
                    },
                )
            }
        },
    )
}

// Shows how many attachments exist besides the cover one.
@Composable
private fun AdditionalCountPill(
    totalCount: Int,
    modifier: Modifier = Modifier,
) {
    // For example, totalCount 4 gives remaining 3 and shows the formatted "+3" string; a
    // totalCount of 1 or less gives nothing.
    val remaining = totalCount - 1
    if (remaining > 0) {
        Text(
            text = stringResource(
                R.string.additional_attachment_tag_plus_count,
                remaining,
            ),
            modifier = modifier.then(
                Modifier
                    .padding(all = Spacing.normal)
                    .clip(CircleShape)
                    .background(colorResource(R.color.black50))
                    .padding(
                        horizontal = Spacing.normal,
                        vertical = Spacing.xsmall,
                    )
            ),
            color = colorResource(R.color.white),
            style = AirtableTheme.typography.text.smallNormal,
        )
    }
}

@Preview
@Composable
private fun PlaceholderPreview() {
    // totalCount 1 hides the pill, and the long label with a video MIME type exercises the
    // placeholder branch and its text wrapping.
    GalleryCoverLoadedView(
        state = MultipleAttachmentsCardElementState.Loaded(
            preview = UiUploadedAttachmentPreview(
                label = "Image label that is super long long long long long long long long",
                mimeType =
                    "video/mp4",
                attachmentId = AttachmentId.empty,
                loadMethod =
                    UiAttachmentPreview.LoadMethod.Placeholder,
            ),
            totalCount = 1,
        ),
        fitType = CoverFitType.CROP,
        onClick = {},
        modifier = Modifier.sentryTag("PlaceholderPreview"),
    )
}
