/*
 * Shows a bottom sheet body as a lazy list with a centered title pinned above caller-supplied
 * items, capped in height by AirtableBottomSheetDefaults.PercentageMaxHeight. The file-level
 * opt-in is required for stickyHeader, which Compose foundation marks experimental.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun FullScreenHeaderBottomSheet(
    headerTitle: String,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    // heightIn sets only a maximum, so short content leaves the sheet shorter, and spacedBy also
    // places Spacing.small between the header and the first item.
    LazyColumn(
        modifier = modifier.heightIn(
            max = AirtableBottomSheetDefaults.PercentageMaxHeight
        ),
        verticalArrangement = Arrangement.spacedBy(Spacing.small)
    ) {
        stickyHeader {
            // The opaque background keeps scrolled items from showing through the pinned header,
            // and maxLines = 1 cuts long titles to a single line.
            Text(
                headerTitle,
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceContainerLow)
                    .padding(vertical = Spacing.large),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AirtableTheme.typography.header.small
            )
        }
        // Caller items are emitted after the header, so they always follow it.
        content()
    }
}

@Preview
@Composable
private fun FullScreenHeaderBottomSheetPreview() {
    AirtableTheme {
        // Two fixed items are enough to show the header spacing in the preview.
        FullScreenHeaderBottomSheet(
            headerTitle = "Header"
        ) {
            item {
                Text(
                    "Item 1",
                )
            }
            item {
                Text(
                    "Item 2",
                )
            }
        }
    }
}
