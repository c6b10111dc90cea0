package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.android.core.lib.utils.prependIfNotNull
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.getAllColumnIds
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec

data class LeafLevelConfig(
    /**
     * Ordered list of column IDs for display.
     */
    private val allOrderedDisplayColumnIds: List<ColumnId>?,
    /**
     * Older ordered list of display column IDs, only used when allOrderedDisplayColumnIds is absent.
     */
    private val orderedDisplayColumnIds: List<ColumnId>?,
    /**
     * Identifies which column to use for the parent relationship.
     */
    override val parentLinkedRecordColumnId: ColumnId?,
    /**
     * Filters on the view's data.
     */
    override val filters: ApiQueryFiltersSpec?,
    /**
     * Sort descriptor scoped to the (view, level)
     */
    override val sorts: List<ApiQuerySortSpec>,
    override val widthsByColumnId: Map<ColumnId, Float>,
    override val manualSortColumnId: ColumnId?,
    override val columnColorConfigByColumnId: Map<ColumnId, ColorConfig.Definition>?,
    val childrenLinkedRecordColumnId: ColumnId?,
    // The following fields are only meant to be used at the "leaf" of a hierarchical view
    val prefixColumnIds: List<ColumnId>?,
    val colorConfigObj: ColorConfig?,
    val groupLevels: List<GroupLevelConfig>?,
) : LevelConfig {
    override fun getAllOrderedDisplayColumnIds(primaryColumnId: ColumnId?): List<ColumnId> {
        // The newer list wins even when empty; only when it is null is the older list used, with
        // the primary column put first and any duplicate of it dropped, e.g. primary A with [B, A,
        // C] gives [A, B, C].
        return allOrderedDisplayColumnIds
            ?: orderedDisplayColumnIds?.prependIfNotNull(primaryColumnId)?.distinct()
            ?: emptyList()
    }

    /**
     * Every column this level reads from: display, prefix, coloring, linked-record links and
     * grouping.
     */
    override fun getAllColumnIds(primaryColumnId: ColumnId?): Set<ColumnId> {
        val colorConfigColumnIds = when(val colorConfig = colorConfigObj) {
            is ColorConfig.Select -> setOf(colorConfig.selectColumnId)
            is ColorConfig.Definition -> colorConfig.colorDefinitions.map { colorDefinition ->
                colorDefinition.filterSet.map {
                    // This resolves to the top-level getAllColumnIds imported from the api
                    // package, applied to each filter; the member of the same name takes a
                    // ColumnId and cannot match here.
                    getAllColumnIds(it).toList()
                }.flatten()
            }.flatten().toSet()
            // Includes null
            else -> emptySet()
        }

        val displayColumnIds = getAllOrderedDisplayColumnIds(primaryColumnId).toSet()

        val prefixIds = prefixColumnIds.orEmpty()

        val linkedRecordColumnIds = setOfNotNull(
            parentLinkedRecordColumnId,
            childrenLinkedRecordColumnId,
        )

        // Combining as sets means a column used in several roles appears once; null group levels
        // add nothing.
        return displayColumnIds + prefixIds + colorConfigColumnIds + linkedRecordColumnIds + groupLevels.orEmpty().map { it.columnId }
    }
}
