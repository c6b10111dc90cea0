/*
 * Holds, as one serializable value, a leaf level's settings: which columns it shows and in what
 * order, filters, sorts, column widths, colors, grouping, and the linked-record columns that tie
 * it to its parent and children.
 */
package com.telsavik.http.models.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Fields marked EncodeDefault NEVER default to ApiOptional.None and are left out of the encoded
 * output while they hold that default; the other fields have no default, so every constructor call
 * must supply them. The list inside groupLevels is nullable, so a wrapped null is a separate value
 * from None.
 */
@Serializable
data class ApiLeafLevelConfig(
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val allOrderedDisplayColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val orderedDisplayColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
	val parentLinkedRecordColumnId: ColumnId?,
	val filters: ApiQueryFiltersSpec?,
	val sorts: List<ApiQuerySortSpec>,
	val widthsByColumnId: Map<ColumnId, Float>,
	val childrenLinkedRecordColumnId: ColumnId?,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val prefixColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val colorConfigObj: ApiOptional<ApiColorConfig> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val groupLevels: ApiOptional<List<ApiGroupLevelConfig>?> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val manualSortColumnId: ApiOptional<ColumnId> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val columnColorConfigByColumnId: ApiOptional<Map<ColumnId, ApiColorConfig.Definition>> = ApiOptional.None,
)
