/*
 * Pairs the drill-down screen's list state with its end-user sort state; either may be null.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState

data class DrillDownUiState(
    val listState: DrillDownListState?,
    val sortState: EndUserControlSortState?,
)
