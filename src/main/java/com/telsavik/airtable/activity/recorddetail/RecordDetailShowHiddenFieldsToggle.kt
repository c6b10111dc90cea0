/*
 * Draws a full-width record-detail control: a clickable pill centered between two thin horizontal
 * rules, labelled with one of two caller-supplied strings. The public composable builds the row of
 * divider, pill and divider. The pill hands both labels, each tagged with a layout id, to
 * MaxSizeOfPossibleContentsLayout along with the id that matches isOn, and puts a chevron icon
 * after them. Nothing here holds state: the caller owns isOn and must flip it in onClick, as the
 * preview does.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.dividers.AirtableDividerDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.MaxSizeOfPossibleContentsLayout

private val TogglePillCornerRadius = 44.dp
/**
 * Public height limit, applied below as the maximum height of the whole row.
 */
val ToggleHeight = 48.dp

@Composable
fun RecordDetailShowHiddenFieldsToggle(
    onText: String,
    offText: String,
    isOn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background, so the background fills only the area inside the horizontal
    // inset, and heightIn caps the row at ToggleHeight without forcing it to that height.
    Row(
        modifier = modifier
            .padding(horizontal = Spacing.xlarge)
            .background(AirtableTheme.colors.background.default)
            .heightIn(max = ToggleHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // Each divider gets weight 1f and the pill gets none. The pill takes its own width, and
        // the dividers split what is left equally, which keeps the pill centered.
        ToggleHorizontalDivider(
            modifier = Modifier.weight(1f),
        )
        TogglePill(
            onText = onText,
            offText = offText,
            isOn = isOn,
            onClick = onClick,
            modifier = Modifier.padding(horizontal = Spacing.normal),
        )
        ToggleHorizontalDivider(
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun ToggleHorizontalDivider(
    modifier: Modifier = Modifier,
) {
    // Only the height is set here, so the width comes entirely from the weight modifier the caller
    // passes in.
    Box(
        modifier = modifier
            .height(AirtableDividerDefaults.ThinDividerWeight)
            .background(AirtableTheme.colors.border.default)
    )
}

@Composable
private fun TogglePill(
    onText: String,
    offText: String,
    isOn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(TogglePillCornerRadius)
    val border = BorderStroke(1.dp, AirtableTheme.colors.border.default)
    val color = AirtableTheme.colors.background.default
    // Passing onClick to Surface makes the whole rounded pill, border included, the click target.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(
                vertical = Spacing.normal,
                horizontal = Spacing.large,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Both labels are always emitted, and the visible one is picked by id. For example,
            // isOn = false selects OFF, which matches the offText child. These ids must be the
            // same values that ToggleText sets with layoutId.
            MaxSizeOfPossibleContentsLayout(
                layoutIdToDisplay = if (isOn) ToggleLayoutId.ON else ToggleLayoutId.OFF,
                modifier = Modifier.padding(end = Spacing.xsmall),
            ) {
                ToggleText(onText, ToggleLayoutId.ON)
                ToggleText(offText, ToggleLayoutId.OFF)
            }
            // The icon's description repeats whichever label isOn currently selects, so it changes
            // along with the visible text.
            Icon(
                painter = painterResource(id = com.telsavik.airtable.R.drawable.ic_chevron_down),
                contentDescription = if (isOn) onText else offText,
                modifier = Modifier.size(IconSizes.small),
                tint = AirtableTheme.colors.foreground.default,
            )
        }
    }
}

@Composable
private fun ToggleText(
    text: String,
    id: ToggleLayoutId,
    modifier: Modifier = Modifier,
) {
    // The layoutId modifier tags this text so MaxSizeOfPossibleContentsLayout can match it against
    // layoutIdToDisplay.
    Text(
        text = text,
        modifier = modifier
            .padding(end = Spacing.xsmall)
            .layoutId(id),
        style = AirtableTheme.typography.text.defaultStrong,
    )
}

@Preview
@Composable
private fun PreviewRecordDetailShowHiddenFieldsToggle() {
    // Local remembered state stands in for the caller's state, so clicking the preview flips
    // between the two labels.
    var isOn by remember { mutableStateOf(false) }
    AirtableTheme {
        RecordDetailShowHiddenFieldsToggle(
            onText = "Show 2 hidden fields",
            offText = "Hide 2 fields",
            isOn = isOn,
            onClick = { isOn = !isOn },
        )
    }
}
