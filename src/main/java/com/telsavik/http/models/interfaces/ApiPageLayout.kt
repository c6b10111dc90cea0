package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutHorizontalBarId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutColumnsRowId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutElementRowId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutHorizontalBarElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutHorizontalBarRowId
import com.telsavik.airtable.core.lib.basevalues.PageLayoutSlotElementId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Flat, id-keyed tables for every node kind rather than a nested tree; nodes reference each other
 * by id, so each referenced id is expected to have an entry in the matching map. Element bodies
 * stay raw JsonObject, so element types not modelled here still deserialize. rootRowContainer
 * defaults to ApiOptional.None through OptionalSerializer, so a payload that omits the key still
 * decodes, and None stays distinct from a present value. schemaVersion is carried as a plain Int
 * with no check here, so callers must decide which versions they can read. An empty map is valid,
 * but rootCanvasAreaId has no default and must be present.
 */
@Serializable
data class ApiPageLayout(
    val schemaVersion: Int,
    // Maps element id -> element JSON
    val elementById: Map<PageElementId, JsonObject>,
    // Maps canvas area id -> canvas area
    val canvasAreaById: Map<PageLayoutCanvasAreaId, ApiPageLayoutCanvasArea>,
    // Maps row canvas id -> row canvas
    val rowCanvasById: Map<PageLayoutRowCanvasId, ApiPageLayoutRowCanvas>,
    // Maps full canvas element id -> full canvas element
    val fullCanvasElementById: Map<PageLayoutFullCanvasElementId, ApiPageLayoutFullCanvasElement>,
    // Maps element row id -> element row
    val elementRowById: Map<PageLayoutElementRowId, ApiPageLayoutElementRow>,
    // Maps columns row id -> columns row
    val columnsRowById: Map<PageLayoutColumnsRowId, ApiPageLayoutColumnsRow>,
    // Maps column id -> column
    val columnById: Map<PageLayoutColumnId, ApiPageLayoutColumn>,
    // Maps horizontal bar id -> horizontal bar
    val horizontalBarById: Map<PageLayoutHorizontalBarId, ApiPageLayoutHorizontalBar>,
    // Maps horizontal bar row id -> horizontal bar row container
    val horizontalBarRowById: Map<PageLayoutHorizontalBarRowId, ApiPageLayoutHorizontalBarRow>,
    // Maps horizontal bar element id -> horizontal bar element container
    val horizontalBarElementById: Map<PageLayoutHorizontalBarElementId, ApiPageLayoutHorizontalBarElement>,
    // Maps slot element id -> slot element
    val slotElementsById: Map<PageLayoutSlotElementId, ApiPageLayoutSlotElement>,
    // The root node
    val rootCanvasAreaId: PageLayoutCanvasAreaId,
    // Optional root row container
    @Serializable(with = OptionalSerializer::class)
    val rootRowContainer: ApiOptional<ApiPageLayoutRootRowContainer> = ApiOptional.None,
)
