/*
 * Defines two page element variants, a cell editor bound to a source cell and a chart driven by a
 * query, which decoding selects by the serial names cellEditor and chart. Apart from the few
 * required fields, each setting is an ApiOptional that defaults to None. Chart also implements
 * ApiDrillDownPageElementAttributes by overriding its four drill-down properties, so drill-down
 * settings can be read through that interface without matching on Chart. The chart definition is
 * wrapped in WithJsonElementPassThrough, and the cell editor description is kept as a raw
 * JsonArray rather than a typed model.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.WithJsonElementPassThrough
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * No abstract id is declared here, so code that holds an ApiPageElement must match on the subclass
 * before it can read an id. Each subclass declares its own id field, and the type of that field
 * may differ from one subclass to another.
 */
@Serializable
sealed class ApiPageElement {

    /**
     * Optional fields default to ApiOptional.None, so a payload that omits them still decodes;
     * only id, source and isReadOnly must be present.
     */
    @Serializable
    @SerialName("cellEditor")
    data class CellEditor(
        val id: LayoutNodeId.PageElementId,
        val source: ApiPageElementSourceCell,
        val isReadOnly: Boolean,
        val visualVariant: ApiOptional<ApiCellEditorPageElementVisualVariant> = ApiOptional.None,
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
        val sublabel: ApiOptional<String> = ApiOptional.None,
        val foreignRowSelectionConstraint: ApiOptional<ApiPageElementForeignRowSelectionConstraint> = ApiOptional.None,
        val foreignRowEmbeddedFormButton: ApiOptional<ApiRowPageElementEmbeddedFormButton.CreateRow> = ApiOptional.None,
        val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
        val description: ApiOptional<JsonArray> = ApiOptional.None,
        val shouldShowDescription: ApiOptional<Boolean> = ApiOptional.None,
    ) : ApiPageElement()

    /**
     * Unlike CellEditor, the id here is a plain String rather than LayoutNodeId.PageElementId.
     */
    @Serializable
    @SerialName("chart")
    data class Chart(
        val id: String,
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
        override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
    ) : ApiPageElement(), ApiDrillDownPageElementAttributes

}
