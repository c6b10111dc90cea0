/*
 * Shows NumberInputDialog in the Compose preview with the days-ago title, a starting number of 5
 * and whole-number input turned on.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R

@Preview
@Composable
private fun NumberInputDialogPreview() {
    // Both callbacks are filled by previewDummy().
    NumberInputDialog(
        title = R.string.date_modifier_days_ago,
        initialNumber = 5,
        onDismiss = previewDummy(),
        onDone = previewDummy(),
        isWholeNumber = true,
    )
}
