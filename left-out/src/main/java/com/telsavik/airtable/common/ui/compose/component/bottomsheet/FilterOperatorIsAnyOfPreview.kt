/*
 * Renders a preview of FilterBottomSheetContainer with the is-any-of operator label, with a
 * trailing lambda filling the sheet's body.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@DevicePreviews
@Composable
private fun FilterOperatorIsAnyOfPreview() {
    // Arguments are positional, so their order must match the container's parameter list.
    FilterBottomSheetContainer(
        {},
        previewDummy(),
        "Atendees",
        R.string.filter_operator_is_any_of,
        true,
        emptyList(),
    ) {
        Text("Content")
    }
}
