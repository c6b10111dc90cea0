/*
 * Shows a full-screen empty-state message whose wording depends on the given row unit, centered
 * both ways. The preview shows the no-search-matches message for one unit, with a sample query as
 * its argument.
 */
package com.telsavik.airtable.interfaces.layout.elements.shared

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

/**
 * The args list is spread into getRowUnitString, in list order, after the message and row unit, so
 * an empty default passes no extra arguments.
 */
@Composable
internal fun EmptyViewWithRowUnits(
    message: RowUnitStringsResource,
    rowUnit: RowUnit,
    modifier: Modifier = Modifier,
    args: List<Any> = listOf(),
) {
    // fillMaxSize claims all available space, and wrapContentHeight then centers the text
    // vertically inside it. textAlign centers each line horizontally.
    Text(
        modifier = modifier
            .fillMaxSize()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(Spacing.large),
        text = getRowUnitString(message, rowUnit, *args.toTypedArray()),
        textAlign = TextAlign.Center,
        style = AirtableTheme.typography.header.small,
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun EmptyViewWithRowUnitsPreview() {
    EmptyViewWithRowUnits(
        message = RowUnitStringsResource.INTERFACE_NO_SEARCH_MATCHES,
        rowUnit = RowUnit.ACCESSORY,
        args = listOf("search query"),
    )
}
