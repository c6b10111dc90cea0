/*
 * Describes a parent level's settings as a serializable API model: column display order, the
 * linked-record column, filters, sorts and per-column widths. The ApiOptional fields default to
 * None and, under EncodeDefault NEVER, are left out of encoded output while they equal that
 * default.
 */
package com.telsavik.http.models.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, even nullable ones like filters, must be present when decoding; tableId
 * wraps a nullable id, so None (omitted) stays distinct from an explicit null.
 */
@Serializable
data class ApiParentLevelConfig(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val allOrderedDisplayColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
    val parentLinkedRecordColumnId: ColumnId?,
    val filters: ApiQueryFiltersSpec?,
    val sorts: List<ApiQuerySortSpec>,
    val widthsByColumnId: Map<ColumnId, Float>,
    // The parent table ID.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val tableId: ApiOptional<TableId?> = ApiOptional.None,
    // The parent table's manual sort column ID
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val manualSortColumnId: ApiOptional<ColumnId> = ApiOptional.None,
    // The parent table's column color configs by column ID
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val columnColorConfigByColumnId: ApiOptional<Map<ColumnId, ApiColorConfig.Definition>> = ApiOptional.None,
)
