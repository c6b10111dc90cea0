/*
 * Previews BottomSheetHeader on its own with the is operator label, without any container or body
 * content.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@DevicePreviews
@Composable
private fun FilterOperatorIsPreview() {
    // operatorLabel is passed by name, so it may follow the positional arguments wherever it sits
    // in the signature.
    BottomSheetHeader(
        "Animated",
        previewDummy(),
        emptyList(),
        previewDummy(),
        operatorLabel = R.string.filter_operator_is,
    )
}
