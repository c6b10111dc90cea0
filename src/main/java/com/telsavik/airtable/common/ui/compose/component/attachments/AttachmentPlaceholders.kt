/*
 * Picks and draws a tinted placeholder icon for an attachment from its MIME-style content type
 * string. AttachmentPlaceholder matches the type's prefix and hands off to one of the per-kind
 * composables. Each of those only chooses a drawable and forwards to the private
 * AttachmentPlaceholderImpl, which renders the Image. The description, tint and modifier pass
 * through unchanged at every step, while the error variant always passes a null description.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Fraction of the parent's width and height that the icon fills through fillMaxSize: in a 200x100
 * dp box it gets at most 100x50 dp, and ContentScale.Fit keeps the icon's aspect ratio inside that
 * area.
 */
private const val ImageOverParentRatio = 0.5f

@Composable
fun AttachmentPlaceholder(
    contentType: String?,
    attachmentDescription: String?,
    modifier: Modifier = Modifier,
    iconTint: ColorFilter = ColorFilter.tint(AirtableTheme.colors.quietest)
) = when {
    // Branches are checked top to bottom, so a null type reaches the generic icon before any
    // prefix test, which the smart cast to String in the later branches relies on.
    contentType == null -> {
        GenericAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }

    // The prefix match is case-sensitive and ignores the subtype, so "image/png" lands here while
    // "Image/png" falls through to the generic icon.
    contentType.startsWith("image") -> {
        ImageAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }

    contentType.startsWith("audio") -> {
        AudioAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }

    contentType.startsWith("video") -> {
        VideoAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }

    // Application and text types share the document icon, so "application/pdf" and "text/plain"
    // both end up here.
    contentType.startsWith("application") || contentType.startsWith("text") -> {
        DocumentAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }

    else -> {
        // Any other prefix, such as "font/woff", gets the same paperclip icon as a null type.
        GenericAttachmentPlaceholder(
            attachmentDescription = attachmentDescription,
            iconTint = iconTint,
            modifier = modifier
        )
    }
}

@Composable
fun ImageAttachmentPlaceholder(
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_image_square,
        attachmentDescription = attachmentDescription,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun VideoAttachmentPlaceholder(
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_play,
        attachmentDescription = attachmentDescription,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun AudioAttachmentPlaceholder(
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_music_notes,
        attachmentDescription = attachmentDescription,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun DocumentAttachmentPlaceholder(
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_file_text,
        attachmentDescription = attachmentDescription,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun GenericAttachmentPlaceholder(
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_paperclip,
        attachmentDescription = attachmentDescription,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun ErrorAttachmentPlaceholder(
    iconTint: ColorFilter,
    modifier: Modifier
) {
    // A null description leaves the warning icon without accessibility text.
    AttachmentPlaceholderImpl(
        attachmentIcon = R.drawable.ic_warning,
        attachmentDescription = null,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
private fun AttachmentPlaceholderImpl(
    @DrawableRes attachmentIcon: Int,
    attachmentDescription: String?,
    iconTint: ColorFilter,
    modifier: Modifier
) {
    // fillMaxSize is chained after the caller's modifier, so the half-size applies to whatever
    // constraints that modifier leaves.
    Image(
        painter = painterResource(attachmentIcon),
        contentDescription = attachmentDescription,
        modifier = modifier.fillMaxSize(ImageOverParentRatio),
        contentScale = ContentScale.Fit,
        colorFilter = iconTint
    )
}
