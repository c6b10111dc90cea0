/*
 * Holds the settings for one parent level of a hierarchy and reports which columns it uses,
 * treating a missing display column list as empty.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec

data class ParentLevelConfig(
    private val allOrderedDisplayColumnIds: List<ColumnId>?,
    override val parentLinkedRecordColumnId: ColumnId?,
    override val filters: ApiQueryFiltersSpec?,
    override val sorts: List<ApiQuerySortSpec>,
    override val widthsByColumnId: Map<ColumnId, Float>,
    override val manualSortColumnId: ColumnId?,
    override val columnColorConfigByColumnId: Map<ColumnId, ColorConfig.Definition>?,
    val tableId: TableId?
) : LevelConfig {
    override fun getAllColumnIds(primaryColumnId: ColumnId?): Set<ColumnId> {
        // Adds the parent link column even when it is not displayed; the set union keeps a column
        // listed in both only once, and primaryColumnId is ignored.
        return (allOrderedDisplayColumnIds ?: emptyList()).toSet() + setOfNotNull(parentLinkedRecordColumnId)
    }

    /**
     * Keeps the configured order and, unlike getAllColumnIds, leaves out the parent link column.
     */
    override fun getAllOrderedDisplayColumnIds(primaryColumnId: ColumnId?): List<ColumnId> =
        allOrderedDisplayColumnIds ?: emptyList()
}
