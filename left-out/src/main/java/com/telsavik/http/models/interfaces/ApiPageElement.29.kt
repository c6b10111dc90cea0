/*
 * Defines the query-container page element as a data class under the polymorphic page-element
 * root, with its id typed as LayoutNodeId.PageElementId. The source, view canvas areas and outputs
 * have no default and must be given. staticFilters is nullable and defaults to null. The remaining
 * filter, label, description, control and hierarchy settings default to ApiOptional.Missing, so a
 * payload may leave their keys out. As a data class, QueryContainer compares, hashes and prints by
 * its fields and supports copy with single fields changed.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerActiveFilterMode
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerEndUserControls
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerOutputs
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerPresetFilter
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerViewCanvasArea
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Polymorphic root for page elements: kotlinx.serialization picks the subclass from the class
 * discriminator in the JSON, so each subclass's SerialName must stay unique and match the
 * payload's type value.
 */
@Serializable
sealed class ApiPageElement {
  /**
   * QueryContainer overrides this from its constructor, so callers reading the root type get a
   * PageElementId and not a raw string.
   */
  abstract val id: LayoutNodeId.PageElementId

  /**
   * Discriminator value "queryContainer" selects this subclass on decode and is written on encode;
   * renaming it breaks round-tripping with existing payloads.
   */
  @SerialName("queryContainer")
  @Serializable
  data class QueryContainer(
    override val id: LayoutNodeId.PageElementId,
    val source: ApiPageElementQuerySource,
    val viewCanvasAreas: List<ApiQueryContainerViewCanvasArea>,
    val outputs: ApiQueryContainerOutputs,
    /**
     * The filters which were defined by the page editor
     */
    @Suppress("DEPRECATION")
    val staticFilters: ApiPageElementFilters? = null,
    /**
     * The filters which were defined/configured by the page editor, but are chosen/selected by the page end user
     */
    val presetFilters: ApiOptional<List<ApiQueryContainerPresetFilter>> = ApiOptional.Missing,
    /** The filters sets configured by the page editor, editable (in some capacity) by the end user */
    val savedFilterSets: ApiOptional<List<ApiQueryContainerSavedFilterSets>> = ApiOptional.Missing,
    /**
     * If static filters should be applied or one of a list of preset filters should be applied by default.
     */
    val activeFilterType: ApiOptional<ApiQueryContainerActiveFilterMode> = ApiOptional.Missing,
    val label: ApiOptional<ApiPageElementLabel> = ApiOptional.Missing,
    val description: ApiOptional<JsonArray> = ApiOptional.Missing,
    val descriptionDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.Missing,
    val endUserControls: ApiOptional<ApiQueryContainerEndUserControls> = ApiOptional.Missing,
    val hierarchy: ApiOptional<ApiQueryContainerHierarchy> = ApiOptional.Missing,
  ) : ApiPageElement()
}
