package com.telsavik.airtable.common.ui.compose.component.select

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.api.getMediumColor
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A variant of a Select Item Pill that displays a checkbox.
 *
 * @param text The text to display on the pill.
 * @param selectItemColor The color of the pill.
 * @param isSelected Whether the pill is currently selected. This will display a selected check icon
 * if true and an unselected one if false.
 * @param onClick If provided, the pill will be clickable and use this on click handler. If null,
 * the pill will not be clickable at all (no ripple, etc.).
 */
@Composable
fun SelectableSelectItemPill(
    text: String,
    selectItemColor: SelectItemColor,
    isSelected: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The pair is (text color res, icon color res); dark mode derives both from the medium shade
    // of the color, light mode from the background and the color's checkbox tint.
    val (textColorRes, iconColorRes) = if (isSystemInDarkTheme()) {
        darkModeSelectableSelectItemPillColorRes(selectItemColor)
    } else {
        selectableSelectItemPillColorRes(selectItemColor)
    }
    // The same background resource is used in both themes; only its alpha changes in dark mode, so
    // contrast depends on the foreground pair chosen above.
    val backgroundColor = colorResource(id = selectItemColor.backgroundColorRes)
    // Clip comes before clickable so the ripple stays inside the circular shape; padding comes
    // after clickable so the padded area is also a touch target.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clip(CircleShape)
            .background(
                color = backgroundColor.applyDarkModeAlphaIfDarkMode(isSystemInDarkTheme()),
                shape = CircleShape,
            )
            .sentryTag("SelectableSelectItemPill")
            // Only apply "clickable" if we were given a callback.
            .then(onClick?.let { Modifier.clickable(onClick = onClick) } ?: Modifier)
            .padding(vertical = Spacing.xsmall)
            .padding(start = Spacing.medium, end = Spacing.small),
    ) {
        // A zero-flex weight lets long text shrink and ellipsize on one line instead of pushing
        // the check icon out of the row.
        Text(
            text = text,
            color = colorResource(id = textColorRes),
            style = AirtableTheme.typography.text.defaultNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            modifier = Modifier.weight(weight = 1f, fill = false),
        )
        // Keeps a fixed gap between text and icon even when the text is truncated.
        Spacer(modifier = Modifier.width(Spacing.xsmall))
        // Both branches share the same tint, so only the drawable and content description signal
        // selection state.
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_selected),
                contentDescription = stringResource(id = R.string.content_description_selected),
                tint = colorResource(id = iconColorRes),
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_unselected),
                contentDescription = stringResource(id = R.string.content_description_not_selected),
                tint = colorResource(id = iconColorRes),
            )
        }
    }
}

/**
 * Get the text and checkbox icon color resources for the given color in light mode.
 */
private fun selectableSelectItemPillColorRes(
    selectItemColor: SelectItemColor,
) : Pair<Int, Int> {
    // The foreground colors for select item pills depend on the background color of the pill,
    // and they are not necessarily the same for light mode and dark mode.
    val textColor = selectItemColor.backgroundColorRes.textOverlayColor()
    // Unlike the text color, the icon tint is a per-color property rather than derived from the
    // background.
    val iconColor = selectItemColor.checkboxTintColorRes
    return textColor to iconColor
}

/**
 * Get the text and checkbox icon color resources for the given color in dark mode, where the
 * medium shade's background color serves as the foreground.
 */
private fun darkModeSelectableSelectItemPillColorRes(
    selectItemColor: SelectItemColor,
) : Pair<Int, Int> {
    // Any shade of a color maps to its medium variant, so all shades of one hue share a dark mode
    // foreground.
    val backgroundColorInDarkMode = selectItemColor.getMediumColor().backgroundColorRes
    // The icon checkbox uses the same color as the text
    return backgroundColorInDarkMode to backgroundColorInDarkMode
}

/**
 * Shows a mix of darker, medium and plain shades so contrast can be compared across both theme
 * paths.
 */
@Preview
@Composable
private fun SelectedPreview(
    @PreviewParameter(SelectableSelectItemPillPreviewParameterProvider::class)
    parameters: SelectableSelectItemPillPreviewParameters
) {
    AirtableTheme {
        Column {
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.RED_DARKER,
                isSelected = parameters.isSelected,
                onClick = null,
            )
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.GRAY_MEDIUM,
                isSelected = parameters.isSelected,
                onClick = null,
            )
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.TEAL_DARKER,
                isSelected = parameters.isSelected,
                onClick = null,
            )
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.YELLOW,
                isSelected = parameters.isSelected,
                onClick = null,
            )
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.PURPLE_MEDIUM,
                isSelected = parameters.isSelected,
                onClick = null,
            )
            SelectableSelectItemPill(
                text = parameters.text,
                selectItemColor = SelectItemColor.PURPLE_DARKER,
                isSelected = parameters.isSelected,
                onClick = null,
            )
        }
    }
}
