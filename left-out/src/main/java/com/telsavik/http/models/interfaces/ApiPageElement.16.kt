/*
 * Models page elements exchanged over HTTP as a kotlinx.serialization sealed hierarchy, where the
 * decoder picks a subtype by its @SerialName value; Dashboard bundles a query, its outputs and
 * optional drill-down state.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.dashboards.ApiPageElementDashboardOutputs
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {

    /**
     * Shared by every subtype, so callers can key elements without matching on their kind.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Drill-down fields default to ApiOptional.None, so payloads omitting them still decode.
     */
    @Serializable
    @SerialName("dashboard")
    data class Dashboard(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val outputs: ApiPageElementDashboardOutputs,
        @Serializable(with = OptionalSerializer::class)
        val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
    ) : ApiPageElement()

}
