/*
 * Shows a circular progress indicator centered in a box that fills the available width. A private
 * Preview renders it with the default modifier.
 */
package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.utils.AirtableCircularProgressLoadingIndicator

@Composable
fun CellLoadingBox(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's modifiers are applied
    // first.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        AirtableCircularProgressLoadingIndicator()
    }
}

@Preview
@Composable
private fun PreviewCellLoadingBox() {
    CellLoadingBox()
}
