/*
 * Shows NumberInputBottomSheet in the Compose preview using the days-ago title resource.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@Preview
@Composable
private fun NumberInputBottomSheetPreview() {
    // The arguments are positional: the title, the Int 5, the flag true, then two previewDummy()
    // callbacks.
    NumberInputBottomSheet(
        R.string.date_modifier_days_ago,
        5,
        true,
        previewDummy(),
        previewDummy()
    )
}
