/*
 * Shows CalendarInputBottomSheet in the Compose preview with the exact-date title resource.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@Preview
@Composable
private fun CalendarInputBottomSheetPreview() {
    // The arguments are positional: the title, a Long value of 0L, then two previewDummy()
    // callbacks.
    CalendarInputBottomSheet(
        R.string.date_modifier_exact_date_capitalized,
        0L,
        previewDummy(),
        previewDummy()
    )
}
