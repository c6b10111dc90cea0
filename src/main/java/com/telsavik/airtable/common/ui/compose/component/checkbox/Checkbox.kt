/*
 * Draws a rounded, bordered checkbox that shows a tinted icon when checked and an empty spacer of
 * the same size when not. Checkbox holds no checked state of its own. The caller passes `checked`
 * and updates it in `onCheckedChanged`, as the preview does with remembered state. Clicks are
 * attached only when `enabled` is true, through `optionalClickable` with the checkbox role.
 * CheckboxIcon draws just the tinted icon and can be used on its own.
 */
package com.telsavik.airtable.common.ui.compose.component.checkbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

@Composable
fun Checkbox(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    backgroundColor: Color,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChanged: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = dimensionResource(R.dimen.checkbox_icon_height),
    borderColor: Color = AirtableTheme.colors.quietest
) {
    // One shape is shared by clip and border, so the background and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(CornerRadii.small)
    // Both strings are read here because `stringResource` is composable and cannot be called
    // inside the non-composable `semantics` lambda below.
    val checkedDescription = stringResource(R.string.content_description_checked)
    val notCheckedDescription = stringResource(R.string.content_description_not_checked)
    // Order matters: clip comes before background so the fill is rounded, and padding comes after
    // the clickable so the inset area still responds to taps.
    Box(
            modifier = modifier
                    .clip(shape)
                    .border(width = 1.dp, color = borderColor, shape = shape)
                    .background(color = backgroundColor)
                    .optionalClickable(
                            clickable = enabled,
                            onClick = onCheckedChanged,
                            role = Role.Checkbox
                    )
                    .padding(Spacing.xxsmall)
                    .semantics {
                        // The description follows `checked` on every recomposition, so
                        // accessibility services hear the current state.
                        contentDescription = if (checked) checkedDescription else notCheckedDescription
                    }
    ) {
        if (checked) {
            CheckboxIcon(
                    iconRes = iconRes,
                    iconColor = iconColor,
                    iconSize = iconSize
            )
        } else {
            // Keeps the box the same size as when the icon is shown.
            Spacer(
                    modifier = Modifier
                            .size(iconSize)
            )
        }
    }
}

@Composable
fun CheckboxIcon(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    iconSize: Dp = dimensionResource(R.dimen.checkbox_icon_height)
) {
    // The description here is always the checked text, because Checkbox draws this icon only when
    // `checked` is true.
    Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.content_description_checked),
            modifier = Modifier
                    .size(iconSize),
            tint = iconColor
    )
}

@Preview
@Composable
private fun PreviewCheckbox() {
    // The preview starts checked. Each click inverts the value, which recomposes Checkbox and
    // swaps the icon and the spacer.
    val checkedState = remember { mutableStateOf(true) }
    Checkbox(
            iconRes = R.drawable.ic_check,
            iconColor = AirtableTheme.colors.greenExtended.normal,
            backgroundColor = AirtableTheme.colors.background.default,
            checked = checkedState.value,
            enabled = true,
            onCheckedChanged = { checkedState.value = !checkedState.value }
    )
}
