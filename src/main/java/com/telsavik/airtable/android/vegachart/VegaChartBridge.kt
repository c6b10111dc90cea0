/*
 * Declares the suspending call that sets up a chart through a bridge.
 */
package com.telsavik.airtable.android.vegachart

import com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments

interface VegaChartBridge {
    suspend fun setupVegaChart(args: ApiChartBridgeArguments)
}
