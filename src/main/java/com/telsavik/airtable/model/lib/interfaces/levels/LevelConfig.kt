/*
 * Declares the settings each hierarchy level supplies: its linked parent column, filters, sorts,
 * column widths, manual sort column and column colors.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec

interface LevelConfig {
    /**
     * Takes the primary column ID, which an implementation may add to the ordered display columns.
     */
    fun getAllOrderedDisplayColumnIds(primaryColumnId: ColumnId?): List<ColumnId>
    fun getAllColumnIds(primaryColumnId: ColumnId?): Set<ColumnId>
    abstract val parentLinkedRecordColumnId: ColumnId?
    abstract val filters: ApiQueryFiltersSpec?
    abstract val sorts: List<ApiQuerySortSpec>
    abstract val widthsByColumnId: Map<ColumnId, Float>
    abstract val manualSortColumnId: ColumnId?
    abstract val columnColorConfigByColumnId: Map<ColumnId, ColorConfig.Definition>?
}
