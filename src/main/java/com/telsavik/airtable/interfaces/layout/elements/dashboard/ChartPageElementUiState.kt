/*
 * Models what the chart element can show as a closed set: loading, success with chart bridge
 * arguments, or one of three error kinds, so a when over it can be exhaustive.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments

internal sealed interface ChartPageElementUiState {
  data object Loading : ChartPageElementUiState

  sealed class Error : ChartPageElementUiState {
    data object Unsupported : Error()

    data object Deleted : Error()

    /**
     * The only error carrying a message to display.
     */
    data class QueryError(
      val reason: DisplayableStringResource,
    ) : Error()
  }

  data class Success(val args: ApiChartBridgeArguments) : ChartPageElementUiState
}
