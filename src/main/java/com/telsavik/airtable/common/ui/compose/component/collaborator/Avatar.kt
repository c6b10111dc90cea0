/*
 * Avatar draws a circular profile picture from an AvatarSource, choosing how to render by its
 * subtype. A URL is loaded with Coil's AsyncImage, a drawable resource goes to ScalingDrawable,
 * and a letter is painted centred on a coloured Canvas. The name is used only for the
 * accessibility description. The preview shows one source at three icon sizes.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.center
import coil.compose.AsyncImage
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.AvatarSourcePreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor

/**
 * Height of the single letter as a fraction of the Canvas height.
 */
private const val SINGLE_LETTER_HEIGHT_RATIO = 0.5f

@Composable
fun Avatar(
    name: String?,
    image: AvatarSource,
    modifier: Modifier = Modifier,
) {
    // The circular background is painted before the clip, so a transparent or loading image still
    // shows a subtle disc. The URL and resource branches share this modifier, but the letter
    // branch does not.
    val clippedModifier = modifier.background(
        color = AirtableTheme.colors.background.subtle,
        shape = CircleShape,
    ).clip(CircleShape)

    // A null name gives a null description, so the image is treated as decorative.
    val contentDescription =
        name?.let { stringResource(R.string.content_description_profile_picture, it) }

    when (image) {
        is AvatarSource.UrlImage -> {
            // The user drawable shows while loading, and the placeholder drawable replaces it if
            // loading fails.
            AsyncImage(
                model = image.url,
                contentDescription = contentDescription,
                modifier = clippedModifier,
                placeholder = painterResource(R.drawable.ic_user),
                error = painterResource(R.drawable.ic_placeholder),
            )
        }

        is AvatarSource.ResourceImage -> {
            ScalingDrawable(
                resId = image.resourceId,
                contentDescription = contentDescription,
                modifier = clippedModifier,
            )
        }

        is AvatarSource.SingleLetter -> {
            // The measurer is remembered, so it survives recompositions and isn't rebuilt on every
            // draw.
            val textMeasure = rememberTextMeasurer()
            val currentTextStyle = LocalTextStyle.current
            // This starts from the caller's modifier, not clippedModifier. aspectRatio(1f) forces
            // a square so the circle clip is round rather than oval, and the fill uses the
            // letter's own colour instead of the subtle theme colour.
            val singleLetterModifier = modifier
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(color = image.color)

            Canvas(
                modifier = singleLetterModifier,
            ) {
                // grab the best suitable foreground color
                val backgroundColor = image.color
                // The letter colour comes from the background colour, which keeps it readable on
                // any fill.
                val textColor = backgroundColor.textOverlayColor()

                // based on the canvas height and the adjusting ratio, we can calculate the size of the font
                val adjustedFontSize = size.height.toSp() * SINGLE_LETTER_HEIGHT_RATIO
                val textStyle = currentTextStyle.copy(
                    color = textColor,
                    fontSize = adjustedFontSize,
                )

                // Measuring first gives the text's pixel size, which the centring below needs. For
                // a 48×48 canvas with a 14×20 text box, the centre is (24,24), so topLeft is
                // (24−7, 24−10) = (17,14).
                val measuredText = textMeasure.measure(
                    text = image.letter,
                    style = textStyle,
                )
                // Drawing uses the same style as measuring, so the drawn text has exactly the
                // measured size and stays centred.
                drawText(
                    textMeasurer = textMeasure,
                    text = image.letter,
                    topLeft = Offset(
                        x = center.x - measuredText.size.center.x,
                        y = center.y - measuredText.size.center.y,
                    ),
                    style = textStyle,
                )
            }
        }
    }
}

@Composable
@Preview
private fun AvatarPreview(
    @PreviewParameter(AvatarSourcePreviewParameterProvider::class)
    avatarSource: AvatarSource,
) {
    AirtableTheme {
        // The three avatars differ only in size, so this shows how each source scales from small
        // to large.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Avatar(
                name = "Jimmy John Jr.",
                image = avatarSource,
                modifier = Modifier
                    .size(IconSizes.small),
            )
            Avatar(
                name = "Jimmy John Jr.",
                image = avatarSource,
                modifier = Modifier
                    .size(IconSizes.medium),
            )
            Avatar(
                name = "Jimmy John Jr.",
                image = avatarSource,
                modifier = Modifier
                    .size(IconSizes.large),
            )
        }
    }
}
