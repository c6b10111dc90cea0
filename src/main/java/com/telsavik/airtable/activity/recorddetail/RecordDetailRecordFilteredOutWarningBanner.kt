/*
 * Renders a full-width gray strip with a funnel icon and a warning message, shown or hidden with a
 * vertical slide animation. Visibility is driven only by the caller's flag, and the message
 * wording is looked up for the given row unit. A preview hosts the banner inside a tap-to-toggle
 * box so both animations can be seen.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

@Composable
fun RecordDetailRecordFilteredOutWarningBanner(
    modifier: Modifier,
    visible: Boolean,
    rowUnit: RowUnit,
) {
    // With the library's default offsets, the banner enters from half its own height above and
    // leaves the same way; a 40dp-tall strip starts 20dp up. Content stays composed until the exit
    // animation finishes.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(),
        exit = slideOutVertically(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AirtableTheme.colors.grayExtended.normal)
                .padding(horizontal = Spacing.xlarge, vertical = Spacing.xsmall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        ) {
            // The string is picked per row unit, so the wording follows what the base calls its
            // rows. The same text also serves as the icon's content description.
            val warningText = getRowUnitString(RowUnitStringsResource.DETAIL_VIEW_RECORD_FILTERED_WARNING, rowUnit)
            // The screen's default background color is reused here as the foreground for both icon
            // and text, drawn on the gray strip.
            val contentColor = AirtableTheme.colors.background.default

            Icon(
                painter = painterResource(R.drawable.ic_funnel_simple),
                contentDescription = warningText,
                tint = contentColor,
            )

            Text(
                text = warningText,
                modifier = Modifier,
                color = contentColor,
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewFilteredOutBanner() {
    // Preview-only state that starts visible, so the banner shows on first render.
    var visible by remember { mutableStateOf(true) }
    // Tapping anywhere toggles the banner to show the enter/exit animation
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                remember {
                    // Paired with a null indication, taps toggle the banner without drawing a
                    // ripple.
                    MutableInteractionSource()
                },
                indication = null,
            ) {
                visible = !visible
            },
        contentAlignment = Alignment.TopCenter,
    ) {
        // RECORD selects the record-specific wording for the preview.
        RecordDetailRecordFilteredOutWarningBanner(
            visible = visible,
            rowUnit = RowUnit.RECORD,
            modifier = Modifier,
        )
    }
}
