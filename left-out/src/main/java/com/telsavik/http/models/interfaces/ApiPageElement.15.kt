/*
 * Models page elements exchanged as JSON, as a sealed family whose kotlinx.serialization
 * serializer picks the subclass from the SerialName value, "chart" or "dashboard". Optional
 * attributes use ApiOptional and default to ApiOptional.None when omitted.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.WithJsonElementPassThrough
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.interfaces.dashboards.ApiPageElementDashboardOutputs
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sealed modifier limits subclasses to Chart and Dashboard, so a when over ApiPageElement is
 * exhaustive with those two branches.
 */
@Serializable
sealed class ApiPageElement {

    /**
     * Only this subclass implements ApiDrillDownPageElementAttributes, through its four override
     * fields. Code that reads drill-down settings through that interface therefore sees charts
     * only.
     */
    @Serializable
    @SerialName("chart")
    data class Chart(
        val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val definition: WithJsonElementPassThrough<ApiChartPageElementDefinition>,
        val title: ApiOptional<String> = ApiOptional.None,
        val subtitle: ApiOptional<String> = ApiOptional.None,
        val subtitleDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.None,
        val legendOrientation: ApiOptional<String> = ApiOptional.None,
        val shouldFlipAxes: ApiOptional<Boolean> = ApiOptional.None,
        val shouldSmoothLines: ApiOptional<Boolean> = ApiOptional.None,
        override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
        override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None
    ) : ApiPageElement(), ApiDrillDownPageElementAttributes

    /**
     * Although it carries three drill-down fields, this class lacks isDrillDownEnabled and does
     * not implement ApiDrillDownPageElementAttributes, so these fields must be read directly.
     */
    @Serializable
    @SerialName("dashboard")
    data class Dashboard(
        val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val outputs: ApiPageElementDashboardOutputs,
        val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
        val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None
    ) : ApiPageElement()
}
