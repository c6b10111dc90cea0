package com.telsavik.airtable.common.ui.compose.component.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A button that contains only an icon, based on Material Design [IconButton].
 *
 * @param onClick Called when this icon button is clicked
 * @param drawableResId The resource ID of the drawable to use as the icon
 * @param contentDescriptionResId The string resource ID of the content description for the icon
 * @param modifier Optional modifier for the button
 * @param iconSize The size of the icon within the button
 * @param enabled Controls the enabled state of this button
 */
@Composable
fun AirtableIconButton(
    onClick: () -> Unit,
    @DrawableRes drawableResId: Int,
    @StringRes contentDescriptionResId: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = IconSizes.medium,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = getAirtableIconButtonColors()
    ) {
        // The size applies to the icon only; the IconButton keeps its own touch target around it.
        Icon(
            painter = painterResource(drawableResId),
            contentDescription = stringResource(contentDescriptionResId),
            modifier = Modifier
                .size(iconSize)
        )
    }
}

/**
 * A button that contains an icon and an optional text
 *
 * @param onClick Called when this button is clicked
 * @param text The text label of the button, if any. If the text is empty or null, [AirtableIconButton]
 * is displayed instead
 * @param drawableResId The resource ID of the drawable to use as the icon
 * @param contentDescriptionResId The string resource ID of the content description for the icon
 * @param modifier Optional modifier for the button
 * @param iconSize The size of the icon within the button
 * @param enabled Controls the enabled state of this button
 */
@Composable
fun AirtableIconWithOptionalTextButton(
    text: String?,
    onClick: () -> Unit,
    @DrawableRes drawableResId: Int,
    @StringRes contentDescriptionResId: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = IconSizes.medium,
    enabled: Boolean = true,
) {
    // Null and "" both fall through to the icon-only button, so a blank label never reserves text
    // space or padding.
    if (!text.isNullOrEmpty()) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = getAirtableIconButtonColors().toButtonColors()
        ) {
            // The content description stays on the icon even with a visible label, so the icon is
            // announced alongside the text.
            Icon(
                painter = painterResource(drawableResId),
                contentDescription = stringResource(contentDescriptionResId),
                modifier = Modifier
                    .size(iconSize)
            )
            // The text reads LocalContentColor, which TextButton sets from the colors above, so
            // the label switches to the disabled color together with the icon.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = Spacing.xsmall),
                color = LocalContentColor.current,
                style = AirtableTheme.typography.text.largeStrong
            )
        }
    } else {
        // Every argument is forwarded unchanged, so both branches respond to the same modifier,
        // size and enabled state.
        AirtableIconButton(
            onClick = onClick,
            drawableResId = drawableResId,
            contentDescriptionResId = contentDescriptionResId,
            modifier = modifier,
            iconSize = iconSize,
            enabled = enabled,
        )
    }
}

@Composable
private fun getAirtableIconButtonColors(): IconButtonColors {
    // Content follows the surrounding LocalContentColor instead of a fixed theme color, so the
    // icon picks up whatever tint its parent sets; only the disabled state is pinned to the
    // subtlest foreground.
    return IconButtonDefaults.iconButtonColors(
        contentColor = LocalContentColor.current,
        disabledContentColor = AirtableTheme.colors.foreground.subtlest,
    )
}

/**
 * TextButton takes ButtonColors, so the icon-button palette is carried over here to keep both
 * variants tinted alike; the enabled container is forced transparent so the labelled button draws
 * no fill.
 */
private fun IconButtonColors.toButtonColors(): ButtonColors {
    return ButtonColors(
        containerColor = Color.Transparent,
        contentColor = this.contentColor,
        disabledContainerColor = this.disabledContainerColor,
        disabledContentColor = this.disabledContentColor,
    )
}

/**
 * Previews pair each button with a disabled copy to show the subtlest foreground color against the
 * normal one.
 */
@Preview
@Composable
private fun PreviewAirtableIconButtonEnabled() = AirtableTheme {
    AirtableIconButton(onClick = { }, drawableResId = R.drawable.ic_add, contentDescriptionResId = R.string.cancel)
}

@Preview
@Composable
private fun PreviewAirtableIconButtonDisabled() = AirtableTheme {
    AirtableIconButton(onClick = { }, drawableResId = R.drawable.ic_add, contentDescriptionResId = R.string.cancel, enabled = false)
}

@Preview
@Composable
private fun AirtableIconWithOptionalTextButtonEnabled() = AirtableTheme {
    AirtableIconWithOptionalTextButton(onClick = { }, drawableResId = R.drawable.ic_add, contentDescriptionResId = R.string.done, text = "Text")
}

@Preview
@Composable
private fun AirtableIconWithOptionalTextButtonDisabled() = AirtableTheme {
    AirtableIconWithOptionalTextButton(onClick = { }, drawableResId = R.drawable.ic_add, contentDescriptionResId = R.string.done, text = "Text", enabled = false)
}
