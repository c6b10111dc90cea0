/*
 * Draws a round checkbox with a drawable inside a circle. CircleCheckbox picks colours and a
 * spoken description from the checked flag and passes them to CircledIcon, which sizes, clips,
 * borders, fills and pads the icon. The checked value comes wholly from the caller, who must flip
 * it in onClick; the previews keep it in remembered state for that. Border width and padding scale
 * with iconSize, so one size value sets the whole look.
 */
package com.telsavik.airtable.common.ui.compose.component.checkbox

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

// Border width and inner padding, relative to the icon size.
private const val CIRCLE_BORDER_RATIO = 1f / 14

/**
 * With a 28dp icon, the border is 2dp wide and the padding 5.6dp on each side, leaving a 16.8dp
 * area for the glyph.
 */
private const val CIRCLE_PADDING_RATIO = 2f / 10

/**
 * Holds no state of its own: it shows whatever checked says and reports taps through onClick.
 */
@Composable
fun CircleCheckbox(
    @DrawableRes iconRes: Int,
    color: Color,
    checked: Boolean,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = dimensionResource(R.dimen.checkbox_icon_height)
) {
    if (checked) {
        // Checked state fills the circle with the caller's color and tints the glyph with the
        // theme background colour so it stands out; the border stays at its transparent default.
        CircledIcon(
            iconRes = iconRes,
            tint = AirtableTheme.colors.background.default,
            contentDescriptionRes = R.string.content_description_checked,
            iconSize = iconSize,
            clickable = clickable,
            onClick = onClick,
            backgroundColor = color,
            modifier = modifier
        )
    } else {
        // Unchecked state draws a quiet outline on a transparent background, and the glyph takes
        // the same quiet tint.
        CircledIcon(
            iconRes = iconRes,
            tint = AirtableTheme.colors.quietest,
            contentDescriptionRes = R.string.content_description_not_checked,
            iconSize = iconSize,
            clickable = clickable,
            onClick = onClick,
            borderColor = AirtableTheme.colors.quietest,
            modifier = modifier
        )
    }
}

@Composable
private fun CircledIcon(
    @DrawableRes iconRes: Int,
    tint: Color,
    @StringRes contentDescriptionRes: Int,
    iconSize: Dp,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
) {
    // Clip comes first so the click area is circular too. Padding comes last, so it insets only
    // the glyph while the circle, border and fill keep the full iconSize.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(contentDescriptionRes),
        modifier = modifier
            .clip(shape = CircleShape)
            .optionalClickable(clickable, role = Role.Checkbox, onClick = onClick)
            .size(iconSize)
            .border(
                width = (iconSize * CIRCLE_BORDER_RATIO),
                color = borderColor,
                shape = CircleShape
            )
            .background(backgroundColor, CircleShape)
            .padding((iconSize * CIRCLE_PADDING_RATIO)),
        tint = tint
    )
}

@Composable
@Preview
private fun CheckedPreview() {
    Preview(checked = true)
}

@Composable
@Preview
private fun UncheckedPreview() {
    Preview(checked = false)
}

@Composable
private fun Preview(
    checked: Boolean
) {
    // remember keeps the toggled value across recompositions so the interactive preview can flip
    // it; the checked argument only seeds the first value.
    var tempChecked by remember {
        mutableStateOf(checked)
    }
    CircleCheckbox(
        iconRes = R.drawable.ic_check_bold,
        color = AirtableTheme.colors.greenExtended.normal,
        checked = tempChecked,
        clickable = true,
        onClick = {
            tempChecked = !tempChecked
        }
    )
}
