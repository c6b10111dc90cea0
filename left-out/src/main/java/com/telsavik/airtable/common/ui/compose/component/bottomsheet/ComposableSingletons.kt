/*
 * Renders Compose previews of the two bottom-sheet containers, each inside AirtableTheme with a
 * small text lambda as its body. The three detail previews vary one argument at a time: with a
 * subtitle, without one, and expanded.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Typed as a ColumnScope extension so it can be passed directly as the container's content slot.
 */
private val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Hello World",
        modifier = Modifier.padding(Spacing.large),
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetContainerPreview() {
    // The theme wrapper lets the preview show themed colors and typography instead of plain
    // defaults.
    AirtableTheme {
        BottomSheetContainer(
            content = bottomSheetContent,
        )
    }
}

private val detailContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Content",
    )
}

private val detailSectionContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Content",
    )
}

@Preview(showBackground = true)
@Composable
private fun DetailBottomSheetContainerPreviewWithSubtitle() {
    AirtableTheme {
        DetailBottomSheetContainer(
            title = "Channels",
            subtitle = "this is ",
            content = detailSectionContent,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DetailBottomSheetContainerPreviewNoSubtitle() {
    AirtableTheme {
        // Subtitle is omitted here, so this preview shows the parameter's default.
        DetailBottomSheetContainer(
            title = "Channels",
            content = detailContent,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DetailBottomSheetContainerPreviewOpen() {
    AirtableTheme {
        // The only preview that sets isExpanded; the others leave it at its default.
        DetailBottomSheetContainer(
            title = "Channels",
            isExpanded = true,
            content = detailSectionContent,
        )
    }
}
