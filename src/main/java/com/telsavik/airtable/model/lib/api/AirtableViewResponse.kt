package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Deserialized with kotlinx.serialization; every property has a default, so fields missing from
 * the payload fall back to empty values, zero, false or null rather than failing. The private
 * constructor leaves decoding as the way to build one. isPartialView defaults to true, so a
 * payload that omits it is treated as partial. Collection fields are nullable despite empty
 * defaults because an explicit JSON null still decodes to null; the getters below turn that null
 * into an empty collection. Each getter returns a new mutable copy (toMutableMap keeps insertion
 * order), so callers changing the result never alter this response.
 */
@Serializable

public class AirtableViewResponse private constructor(
    val id: ViewId = ViewId.Empty,
    @JvmField val tableId: String = "",
    @JvmField val name: String = "",
    @JvmField val type: String = "",
    @JvmField val personalForUserId: String = "",
    @JvmField val description: String = "",

    /** Ordered columns of this view. */
    @JvmField val columnOrder:   List<ViewColumn>?              = emptyList(),
    /** Color per rowId. */
    @JvmField val colorByRowId:  Map<String, String>?         = emptyMap(),
    /** Sort config of this view. */
    @JvmField var sorts:  SortConfig?        = null,
    /** Filter config of this view. */
    @JvmField var filters:      FilterConfig?  = null,
    /** Group levels of this view. */
    @JvmField val groupLevelsCollection: List<GroupLevel>?   = emptyList(),
    /** Lock state of this view. */
    @JvmField var lock:         ViewLock?      = null,
    /** Visible row indices by rowId. */
    @JvmField val visibleIndicesById: Map<String, Int>? = emptyMap(),
    /** Visible row IDs. */
    @JvmField val visibleRowIds:  List<String>? = emptyList(),
    /** Visible rows for this view. */
    @JvmField val visibleRows:    List<Row>?         = emptyList(),
    /** Group path values per rowId. */
    @JvmField val groupPathsByRowId: Map<String, List<JsonElement>>? = emptyMap(),
    /** Number of frozen columns in this view. */
    @JvmField var frozenColumnCount:   Int = 0,
    /** ID of the column used as the cover. */
    @JvmField val coverColumnId:       String = "",
    /** Cover fit type. */
    @JvmField val coverFitType:        String = "",
    /** Group keys of this view. */
    @JvmField val groupKeys:           List<String>? = emptyList(),
    /** Date column ranges of this view. */
    @JvmField val dateColumnRanges:    List<DateColumnRange>? = emptyList(),
    /** Number of date column ranges in this view. */
    @JvmField var dateColumnRangeCount: Int = 0,
    /** True when this view has multiple date column ranges. */
    @JvmField var hasMultipleDateColumnRanges: Boolean = false,
    /** True when this is a partial view. */
    @JvmField val isPartialView: Boolean = true,
){

    /** Returns a mutable copy, or an empty map when absent. */
    public fun getColorByRowId(): Map<String, String> =
        colorByRowId?.toMutableMap() ?: LinkedHashMap()

    /** Returns a mutable copy, or an empty list when absent. */
    public fun getColumnOrder(): List<ViewColumn> =
        columnOrder?.toMutableList() ?: ArrayList()

    /** Returns a mutable copy, or an empty map when absent. */
    public fun getGroupPathsByRowId(): Map<String, List<JsonElement>> =
        groupPathsByRowId?.toMutableMap() ?: LinkedHashMap()
}
