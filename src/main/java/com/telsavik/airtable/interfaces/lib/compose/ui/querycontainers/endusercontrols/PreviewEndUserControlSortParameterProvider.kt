/*
 * Gives Compose previews every SortOrderType value in declaration order, so each sort kind gets
 * rendered.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewEndUserControlSortParameterProvider : PreviewParameterProvider<SortOrderType> {
    override val values: Sequence<SortOrderType> = SortOrderType.entries.asSequence()
}
