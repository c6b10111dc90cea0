/*
 * Holds the drill-down screen's state and derives what it shows: list and sort state, a subtitle
 * chosen by element kind, and a record detail page from the expanded row setting.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.utils.nullIfEmpty
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow

data class DrillDownPageElementUiState(
    val title: DisplayableStringResource,
    val drillDownElement: PageElement.DrillDownPageElement,
    val dashboard: PageElement.Dashboard?,
    private val drillDownUiState: DrillDownUiState,
) {
    val drillDownListState = drillDownUiState.listState
    val sortState: EndUserControlSortState? = drillDownUiState.sortState

    /**
     * Empty text becomes null, the same as missing text.
     */
    val subTitle = when (drillDownElement) {
        is PageElement.BigNumber -> drillDownElement.descriptionSubText
        is PageElement.Chart -> drillDownElement.subtitle
    }?.nullIfEmpty()

    /**
     * The element's own setting wins, and the dashboard's is used only when the element's is null.
     */
    private val drillDownExpandedRow = drillDownElement.drillDownExpandedRow ?: dashboard?.drillDownExpandedRow
    /**
     * Only a Custom expanded row yields a page ID; any other kind gives null.
     */
    val recordDetailPageId = (drillDownExpandedRow as? PageElementExpandedRow.Custom)?.pageId
}
