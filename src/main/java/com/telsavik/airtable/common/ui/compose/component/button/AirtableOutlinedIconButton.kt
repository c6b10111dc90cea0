/*
 * Draws outlined Material 3 buttons whose only content is one icon, with colours, shape, border
 * and icon size taken from the Airtable theme unless the caller overrides them.
 * AirtableOutlinedIconButton wraps OutlinedButton and places a fixed-size Icon inside it.
 * AirtableOutlinedOverflowButton passes a fixed icon and content description to that button and
 * makes it square. The two previews render the enabled and disabled states inside AirtableTheme.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.utils.withDisabledAlpha
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Secondary or tertiary button containing an icon that represents a button action.
 * For buttons with icon only use [AirtableIconButton].
 * For buttons with text and icon, use [AirtableIconTextButton].
 * For text only/no icon use [AirtableTextButton].
 *
 * Important: [drawableResId] has to be from [com.telsavik.airtable.common.ui.compose.R.drawable]
 * folder.
 */
@Suppress("ComposeModifierMutableParameter", "ComposeMultipleContentEmitters")
@Composable
fun AirtableOutlinedIconButton(
    onClick: () -> Unit,
    @DrawableRes drawableResId: Int,
    @StringRes contentDescriptionResId: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = AirtableTheme.colors.background.default,
    contentColor: Color = AirtableTheme.colors.foreground.default,
    iconSize: Dp = IconSizes.normal,
    enabled: Boolean = true,
    shape: Shape = AirtableButtonDefaults.roundedShapeMedium,
    border: BorderStroke? = AirtableButtonDefaults.borderStrokeLight,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // The Sentry tag comes first and the caller's modifier follows it, so it is applied after the
    // tag. The disabled content colour is contentColor with withDisabledAlpha applied, so a
    // disabled icon keeps the same hue at a different alpha. contentPadding defaults to zero,
    // which gives the icon the whole inner area of the button.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .sentryTag("AirtableOutlinedIconButton")
            .then(modifier),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContentColor = contentColor.withDisabledAlpha()
        ),
        border = border,
        contentPadding = contentPadding
    ) {
        // The icon's tint is taken from the button's content colour because no tint is passed
        // here. size(iconSize) sets the icon's bounds whatever the drawable's own size is, so an
        // icon at IconSizes.normal looks the same for any resource.
        Icon(
            painter = painterResource(id = drawableResId),
            contentDescription = stringResource(id = contentDescriptionResId),
            modifier = Modifier
                .sentryTag("AirtableOutlinedIconButton")
                .size(iconSize)
        )
    }
}

/**
 * See [AirtableOutlinedIconButton] for documentation.
 */
@Suppress("ComposeModifierMutableParameter", "ComposeMultipleContentEmitters")
@Composable
fun AirtableOutlinedOverflowButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The height is applied to both width and height, so the button is square. Because size is
    // chained after the caller's modifier, a size the caller set earlier in that chain takes
    // precedence over buttonHeightMedium.
    AirtableOutlinedIconButton(
        onClick = onClick,
        drawableResId = R.drawable.ic_dots_three,
        contentDescriptionResId = R.string.content_description_more,
        modifier = Modifier
            .sentryTag(
                "AirtableOutlinedOverflowButton"
            )
            .then(modifier.size(AirtableButtonDefaults.buttonHeightMedium)),
        enabled = enabled
    )
}

@Preview
@Composable
fun PreviewAirtableOutlinedIconButton() {
    AirtableTheme {
        AirtableOutlinedIconButton(
            onClick = {},
            drawableResId = R.drawable.ic_checkbox_checked,
            contentDescriptionResId = R.string.content_description_airtable_icon
        )
    }
}

@Preview
@Composable
fun PreviewAirtableOutlinedIconButtonDisabled() {
    AirtableTheme {
        // This preview passes enabled = false, so it shows the disabled content colour that
        // withDisabledAlpha produces.
        AirtableOutlinedIconButton(
            onClick = {},
            drawableResId = R.drawable.ic_checkbox_checked,
            contentDescriptionResId = R.string.content_description_airtable_icon,
            enabled = false
        )
    }
}
