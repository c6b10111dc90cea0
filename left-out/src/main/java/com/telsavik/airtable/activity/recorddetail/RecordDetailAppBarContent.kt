/*
 * Renders RecordDetailAppBar with fixed sample text, the theme's extended blue normal color and
 * click handlers that do nothing.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
private fun RecordDetailAppBarContent() {
    // The trailing true and 0.5f are positional after named arguments, which Kotlin allows only if
    // every earlier named argument sits in its declared position.
    RecordDetailAppBar(
        tableName = "test title",
        tableColor = AirtableTheme.colors.blueExtended.normal,
        primaryCellValue = "Click me",
        onBackClicked = { },
        onHydrateAllSelected = { },
        onOverflowSelected = { },
        modifier = Modifier,
        true,
        0.5f,
    )
}
