/*
 * Renders a preview of FilterBottomSheetContainer with the is-not operator label; it differs from
 * the is-any-of preview in title, label and the fifth boolean.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@DevicePreviews
@Composable
private fun FilterOperatorIsNotPreview() {
    // The first argument is an empty lambda, so invoking it does nothing.
    FilterBottomSheetContainer(
        {},
        previewDummy(),
        "Channel",
        R.string.filter_operator_is_not,
        false,
        emptyList(),
    ) {
        Text("Content")
    }
}
