/*
 * Renders a design-time preview of FilterBottomSheetContainer using fixed sample inputs and
 * handlers that do nothing.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import io.sentry.compose.SentryModifier.sentryTag

@Composable
@Preview
private fun FilterBottomSheetContainerPreview() {
    // The sample state has searching turned off and an empty filter option list. The clear-filter
    // handler is a no-op, and the trailing empty block fills the content slot with nothing.
    FilterBottomSheetContainer(
        onClearFilterClick = {},
        onClearSearchClick = previewDummy(),
        filterTitle = "Atendees",
        filterOperatorTitle = R.string.filter_operator_is_any_of,
        canSearch = false,
        filterOptions = emptyList(),
        modifier = Modifier.sentryTag("<anonymous>"),
    ) {
    }
}
