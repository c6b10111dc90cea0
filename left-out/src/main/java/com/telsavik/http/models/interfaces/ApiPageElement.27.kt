/*
 * Defines a pivot table and a query container as serializable page elements under a sealed root
 * that declares no shared members. Both mark optional keys with ApiOptional.Missing defaults, so a
 * payload may omit those keys. Fields without defaults must appear: PivotTable's query and its
 * three nullable lists, and QueryContainer's source, view canvas areas, outputs and static
 * filters. PivotTable is a data class with public fields. QueryContainer keeps every field
 * private, so outside code can build and serialize one but cannot read its values back.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimension
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementRowPreviewList
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementSummary
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerActiveFilterMode
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerEndUserControls
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerOutputs
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerPresetFilter
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerViewCanvasArea
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * On decode, the type value in the JSON chooses the subclass: "pivotTable" or "queryContainer".
 * These two names must stay distinct.
 */
@Serializable
sealed class ApiPageElement {

    /**
     * The dimension and summary lists have no default, so the key must be present in the JSON,
     * though it may be null. The ApiOptional fields default to Missing, which lets their keys be
     * left out entirely.
     */
    @Serializable
    @SerialName("pivotTable")
    data class PivotTable(
        val id: LayoutNodeId.PageElementId,
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.Missing,
        val sublabel: ApiOptional<String> = ApiOptional.Missing,
        val query: ApiPageElementQuery,
        val columnDimensions: List<ApiPivotTablePageElementDimension>?,
        val rowDimensions: List<ApiPivotTablePageElementDimension>?,
        val summaries: List<ApiPivotTablePageElementSummary>?,
        val rowPreviewList: ApiOptional<ApiPivotTablePageElementRowPreviewList> = ApiOptional.Missing
    ) : ApiPageElement()

    /**
     * Each SerialName here repeats its property name, so renaming a Kotlin property leaves the
     * JSON key unchanged. id is a plain String rather than a PageElementId. staticFilters has no
     * default and must be present, unlike the ApiOptional keys after it.
     */
    @Serializable
    @SerialName("queryContainer")
    class QueryContainer(
        @SerialName("id")
        private val id: String,
        @SerialName("source")
        private val source: ApiPageElementQuerySource,
        @SerialName("viewCanvasAreas")
        private val viewCanvasAreas: List<ApiQueryContainerViewCanvasArea>,
        @SerialName("outputs")
        private val outputs: ApiQueryContainerOutputs,
        @SerialName("staticFilters")
        private val staticFilters: ApiPageElementFilters,
        @SerialName("presetFilters")
        private val presetFilters: ApiOptional<List<ApiQueryContainerPresetFilter>> = ApiOptional.Missing,
        @SerialName("savedFilterSets")
        private val savedFilterSets: ApiOptional<List<ApiQueryContainerSavedFilterSets>> = ApiOptional.Missing,
        @SerialName("activeFilterType")
        private val activeFilterType: ApiOptional<ApiQueryContainerActiveFilterMode> = ApiOptional.Missing,
        @SerialName("label")
        private val label: ApiOptional<ApiPageElementLabel> = ApiOptional.Missing,
        @SerialName("description")
        private val description: ApiOptional<JsonArray> = ApiOptional.Missing,
        @SerialName("descriptionDisplayType")
        private val descriptionDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.Missing,
        @SerialName("endUserControls")
        private val endUserControls: ApiOptional<ApiQueryContainerEndUserControls> = ApiOptional.Missing,
        @SerialName("hierarchy")
        private val hierarchy: ApiOptional<ApiQueryContainerHierarchy> = ApiOptional.Missing,
    ) : ApiPageElement()
}
