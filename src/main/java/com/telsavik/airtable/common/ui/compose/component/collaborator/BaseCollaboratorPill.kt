package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

import io.sentry.compose.SentryModifier

private const val BASE_PILL_HEIGHT = 24

private const val BASE_AVATAR_HEIGHT = 28

private const val BASE_AVATAR_STROKE_WIDTH = 1

private const val BASE_TEXT_HEIGHT = 17

/**
 * `BaseCollaboratorPill` displays an Avatar and a text, with an optionally clickable Modifier.
 * <p/>
 * The API for the base collaborator pill is quite simple:
 * mentionText - it displays the text
 * image - it displays an image
 * deactivated - it displays whether the collaborator is deactivated
 * modifier - it sets the outer size
 * onClick - it sets a callback for clicking
 * <p/>
 * In addition, it allows for outside content in its Composable slot.
 */
@Composable
internal fun BaseCollaboratorPill(
    modifier: Modifier = Modifier,
    image: AvatarSource,
    mentionText: String,
    deactivated: Boolean,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val typography = AirtableTheme.typography.text.defaultNormal

    // Scale dimensions to the text size:
    val fontScale = with(LocalDensity.current) { typography.fontSize.toDp() }.value / BASE_TEXT_HEIGHT
    // Every size below is its base value times fontScale, so at a 17dp font the pill is 24dp high
    // and the avatar 28dp; at a 20.4dp font (scale 1.2) they become 28.8dp and 33.6dp.
    val pillHeight = BASE_PILL_HEIGHT.dp * fontScale

    // The avatar is 4dp taller than the pill at base scale, so it overhangs the pill above and
    // below.
    val collaboratorAvatarHeight = BASE_AVATAR_HEIGHT.dp * fontScale
    val borderStrokeWidth = BASE_AVATAR_STROKE_WIDTH.dp * fontScale

    val backgroundColor = AirtableTheme.colors.background.subtle
    // The border shares the pill background colour, setting the avatar apart from the pill behind
    // it.
    val borderColor = backgroundColor

    // One interaction source is shared by the pill and the avatar, so a click on either gives the
    // same ripple.
    val interactionSource = remember { MutableInteractionSource() }

    val modifierWithClick = Modifier.optionalClickable(
        onClick = onClick,
        interactionSource = interactionSource,
        indication = ripple(),
    )

    // The alpha for deactivated users goes on the outer Box, which fades both the pill and the
    // avatar.
    Box(
        modifier = modifier.setDeactivatedAlpha(isDeactivated = deactivated),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .height(pillHeight)
                .align(alignment = Alignment.Center)
                .clip(CircleShape)
                .background(backgroundColor)
                .then(modifierWithClick)
                .padding(start = collaboratorAvatarHeight),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = mentionText,
                modifier = Modifier.padding(start = Spacing.xsmall * fontScale),
                style = typography,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
            )
            Box(
                modifier = Modifier
                    .padding(start = Spacing.xxsmall * fontScale)
                    .height(pillHeight)
                    .wrapContentWidth()
                    .padding(all = Spacing.xsmall * fontScale),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }

        // Avatar drawn over the start of the pill, which leaves room for it with its start padding
        Avatar(
            mentionText,
            image,
            modifier = Modifier
                .size(collaboratorAvatarHeight)
                .clip(CircleShape)
                .then(modifierWithClick)
                .border(
                    width = borderStrokeWidth,
                    color = borderColor,
                    shape = CircleShape,
                )
                .padding(all = borderStrokeWidth / 2),
        )
    }
}
