/*
 * Builds the tree of row states that a levels element displays, from loaded query models and rows.
 * All the work happens during construction: init finds the top-most level with a loaded query
 * model, turns its rows into parent, group or leaf states recursively, then appends unassigned
 * buckets for LEVEL_2 and LEVEL_1 rows that no parent reached. While walking, each parent and leaf
 * row is registered in a per-level RowSequenceBuilder, so rowSequences follows the visit order.
 * Leaf rows are filtered by search text, and empty parents may be hidden. Injected cell editors
 * and a subtask element are prepared for LEVEL_1.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import com.telsavik.airtable.android.core.lib.utils.addIfNotNull
import com.telsavik.airtable.common.ui.utils.formatCappedNonZeroCount
import com.telsavik.airtable.common.ui.utils.toStringOrEmpty
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.displaysAsAttachment
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.GroupLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.ApiTextValidatorName

/**
 * Cap passed to formatCappedNonZeroCount for the comment badge.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99

/**
 * Column types that takeRowDisplayColumns never keeps as row cells.
 */
private val InvalidRowDisplayColumnTypes = setOf(
  ColumnType.BUTTON,
)

/**
 * Builds up the row states for the levels element. This class is responsible for
 * iterating through the data model of the levels element config and building
 * up the row states for all loaded rows in all levels.
 */
internal class LevelsPageElementV1RowStatesBuilder(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val config: LevelsPageElementV1Config,
    private val navEntryIdentifier: String,
    private val rowsById: Map<RowId, Row>,
    private val columnsById: Map<ColumnId, Column>,
    private val queryModelByLevel: Map<Level, QueryModel.Loaded>,
    private val commentCountsByLeafRowId: Map<RowId, Int>,
    private val appBlanket: AppBlanket?,
    private val tableIdToRowUnit: Map<String, RowUnit>,
    private val orderedDisplayColumnIdsByLevel: Map<Level, List<ColumnId>>,
    private val searchText: String,
    private val queryContainerSourcesByOutputId: Map<PageElementOutputId, QueryContainerSources>,
    private val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    private val searchForNestedChildren: SearchForNestedChildrenUseCase,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) {
    companion object {
        /**
         * The maximum number of cell values to display in the row state.
         */
        private const val MaxCellsToDisplay = 3
    }

    // One editor per LEVEL_1 display column, in display order. An editor is editable only when
    // editability exists and canUpdateAllVisibleCells is true; a null anywhere yields read-only.
    // Every editor gets a newly generated id.
    private val injectedLeafLevelCellEditors: List<PageElement.InjectedCellEditor> =
        (orderedDisplayColumnIdsByLevel[Level.LEVEL_1] ?: emptyList()).map {
            PageElement.InjectedCellEditor(
                id = AirtableElementUtils.generatePageElementId(),
                columnId = it,
                isReadOnly = config.element.editability?.canUpdateAllVisibleCells?.not() ?: true,
            )
        }

    // Created only when the leaf level names a children linked-record column. The nested element
    // receives container sources with searchText set to null, the LEVEL_1 row ids as parents, only
    // the LEVEL_1 query, and a leaf config with its group levels cleared.
    private val injectedLeafLevelSubtasks: PageElement.InjectedChildrenLinkedRecords? =
        config.element.levelsConfig.leafLevel.childrenLinkedRecordColumnId?.let { childrenLinkedRecordColumnId ->
            PageElement.InjectedChildrenLinkedRecords(
                id = AirtableElementUtils.generatePageElementId(),
                queryContainerSourcesByOutputId = stripQueryContainerSourcesByIdSearchText(queryContainerSourcesByOutputId),
                queryContainerSourcesByLevel = stripQueryContainerSourcesByLevelSearchText(queryContainerSourcesByLevel),
                parentRows = queryModelByLevel[Level.LEVEL_1]?.rowIds?.toSet() ?: emptySet(),
                leafLevelLinkedChildrenId = childrenLinkedRecordColumnId,
                // only the level 1 queries are passed on to the subtasks
                filteredViewQueryByReferencedLevel = config.element.queryByLevel
                    .filter { (level, _) -> level == Level.LEVEL_1 }
                    .toMutableMap(),
                editability = config.element.editability,
                tableId = config.element.leafTableId,
                sourceLevel = config.element.sourceLevel,
                levelsConfig = config.element.levelsConfig.let { it.copy(leafLevel = it.leafLevel.copy(groupLevels = emptyList())) },
                expandedRowByTableId = config.element.expandedRowByTableId,
                isReadOnly = config.element.isReadOnly,
            )
        }

    // Filled by addToRowSequence while init walks the rows, with one builder per level.
    private val rowSequenceBuildersByLevel = mutableMapOf<Level, RowSequenceBuilder>()

    // Rebuilt from the builders on every access. Order follows map insertion, which is the order
    // in which levels were first visited.
    val rowSequences: List<RowSequence>
        get() = rowSequenceBuildersByLevel.values.map { it.build() }

    // Declared before init, so it is already set when leafRowState reads it during init. Moving
    // init above this property would make that read see null. The LEVEL_1 list always holds the
    // cell editors, plus the subtask element when one exists.
    val injectedPageElementsByLevel: Map<Level, List<PageElement>> = mapOf(
        Level.LEVEL_1 to injectedLeafLevelCellEditors.addIfNotNull<PageElement>(injectedLeafLevelSubtasks)
    )

    // Assigned exactly once, in init.
    internal val rowStates: List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState>

    // The first call throws NoSuchElementException when no level has a loaded query model, so at
    // least one model must be supplied.
    init {
        // Determine the top most level that has a loaded query model
        val topMostLevel = Level.AllLevelsDescending.first { level -> queryModelByLevel[level] != null }
        // Ids missing from rowsById are dropped, and the order follows the query model.
        val topMostRowOrder = queryModelByLevel.getValue(topMostLevel).rowIds
        val allRows = topMostRowOrder.mapNotNull { rowsById[it] }

        val childrenStates = childRowStates(childLevel = topMostLevel, childRows = allRows)
        // The unassigned buckets need the full tree first because they subtract every row id it
        // already placed.
        val unassignedStates = unassignedPageElementRowStates(rootRowStates = childrenStates)

        rowStates = childrenStates + unassignedStates
    }

    // Returns the same list as the rowStates property.
    fun getRowStates() = rowStates

    private fun unassignedPageElementRowStates(
        rootRowStates: List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState>
    ): List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState.UnassignedRowState> {
        val assignedRowIds = rootRowStates.assignedRowIds()
        // The order LEVEL_2 then LEVEL_1 fixes the order of the buckets in the output. Levels with
        // nothing unassigned contribute no bucket.
        return listOf(Level.LEVEL_2, Level.LEVEL_1).mapNotNull { unassignedRowStateForLevel(it, assignedRowIds) }
    }

    private fun unassignedRowStateForLevel(
        unassignedRowsLevel: Level,
        assignedRowIds: Set<RowId>
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.UnassignedRowState? {
        // The row unit is looked up by the source table of the parent level
        val parentLevel = unassignedRowsLevel.getParentLevel()
        // Without a query at the parent level there is no bucket. The row unit falls back to
        // RECORD when the table has none.
        val sourceTableId = config.element.queryByLevel[parentLevel]?.source?.tableId ?: return null
        val rowUnit = tableIdToRowUnit[sourceTableId.value] ?: RowUnit.RECORD

        val rowIdsAtLevel = queryModelByLevel[unassignedRowsLevel]?.rowIds ?: return null
        // Subtracting a set from a list keeps the remaining ids in query order. For example, [a,
        // b, c] minus {b} gives [a, c].
        val unassignedRowIds = rowIdsAtLevel - assignedRowIds

        // Don't return this unassigned state if there aren't any unassigned rows
        if (unassignedRowIds.isEmpty()) {
            return null
        }

        val rows = unassignedRowIds.mapNotNull { rowsById[it] }
        // Children go through childRowStates, so search filtering and grouping still apply, and
        // the bucket can end up empty.
        val children = childRowStates(childLevel = unassignedRowsLevel, childRows = rows)

        val result = LevelsPageElementV1State.Loaded.LevelsPageElementRowState.UnassignedRowState(
            titleRowUnit = rowUnit,
            children = children,
            level = unassignedRowsLevel,
        )

        // This second check covers rows that existed but were all filtered out. The bucket is
        // hidden only when shouldHideEmptyParents is set.
        if (config.element.levelsConfig.shouldHideEmptyParents && result.children.isEmpty()) {
            return null
        }

        return result
    }

    private fun levelsPageElementRowState(
        rowId: RowId,
        level: Level,
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState? {
        // Ids not present in rowsById produce no state.
        val row = rowsById[rowId] ?: return null

        val childLevel = level.getChildLevel()
        // A level with no child level is a leaf. Its display column ids must be in
        // orderedDisplayColumnIdsByLevel, and each must be in columnsById, or getValue throws.
        if (childLevel == null) {
            // We hit a leaf node
            val orderedColumnIds = orderedDisplayColumnIdsByLevel.getValue(level)
            // Blank search text skips matching. A non-matching leaf returns null and disappears
            // from its parent's children.
            if (searchText.isNotBlank()) {
                // Check if the row satisfies the search text before creating the row object
                val columns = orderedColumnIds.map { columnsById.getValue(it) }
                if (!ModelUtils.checkMatch(row, columns, appBlanket, tableIdToRowUnit, searchText, columnTypeProviderFactory)) {
                    return null
                }
            }
            val orderedColumns = orderedColumnIds.map { columnsById.getValue(it) }
            return leafRowState(row = row, level = level, orderedColumns = orderedColumns)
        }

        val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
        val parentConfig = levelConfig as? ParentLevelConfig
        // Every non-leaf level must have a ParentLevelConfig; a missing or other config throws
        // IllegalStateException.
        if (parentConfig == null) {
            error("Expected parent level config for level $level")
        }

        val parentRow = parentRowState(
            levelConfig = parentConfig,
            row = row,
            rowId = rowId,
            level = level,
            childLevel = childLevel
        )
        // A parent whose children were all filtered out is dropped only when
        // shouldHideEmptyParents is set.
        return if (config.element.levelsConfig.shouldHideEmptyParents && parentRow.children.isEmpty()) {
            null
        } else {
            parentRow
        }
    }

    private fun leafRowState(
        row: Row,
        level: Level,
        orderedColumns: List<Column>,
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.LeafRowState {
        val expandedRow = config.element.expandedRowByTableId[config.element.leafTableId]
        // A Custom expanded row gives its pageId with false. Otherwise the element's own page is
        // used with true when LEVEL_1 has injected elements, and null to null when it has none.
        // That list includes the cell editors, so any LEVEL_1 display column selects the element
        // page.
        val (expandedRowPageId, usePageElementPage) = when (expandedRow) {
            // when a PageId is explicitly configured for a child table, then that takes priority over a
            // page element-provided page
            is PageElementExpandedRow.Custom -> expandedRow.pageId to false
            else -> {
                // fall back to the element's page when there are injected page elements
                val hasLeafLevelSubtasksQueryDefined = injectedPageElementsByLevel[Level.LEVEL_1]?.isNotEmpty() == true
                if (hasLeafLevelSubtasksQueryDefined) {
                    config.pageId to true
                } else {
                    null to null
                }
            }
        }
        // Leaves join the sequence in the order they are visited.
        val rowSequenceKey = addToRowSequence(level, row.id.assertModelIdType(RowId::class.java))

        // Nested children are searched only among the LEVEL_1 query rows.
        val rowsMaster = queryModelByLevel[Level.LEVEL_1]?.rowIds?.toSet() ?: emptySet()
        // The result is an empty list when no children linked-record column is configured.
        val nestedChildrenRowIds = config.element.levelsConfig.leafLevel.childrenLinkedRecordColumnId?.let { childrenLinkedRecordColumnId ->
            val foreignRowIds = searchForNestedChildren(
                row = row,
                rowsById = rowsById,
                linkedRecordColumnId = childrenLinkedRecordColumnId,
                rowIdsInScope = rowsMaster
            )
            foreignRowIds
        } ?: emptyList()

        // A missing count becomes 0, and the badge is capped at MAX_COMMENT_COUNT_TO_DISPLAY.
        val commentsCount = commentCountsByLeafRowId[row.id.assertModelIdType(RowId::class.java)] ?: 0
        // The prefix and attachment columns are excluded because they are built separately. At
        // most MaxCellsToDisplay (3) eligible columns are kept before cells without a renderer are
        // dropped, so fewer than 3 can remain. For example, [prefix, button, B, C, D, E] keeps B,
        // C and D; if C has no renderer, the result is B and D.
        val cellStates: List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState> = orderedColumns
            .filter { it.id != config.prefixColumnId?.value && !it.displaysAsAttachment }
            .takeRowDisplayColumns(MaxCellsToDisplay)
            .mapNotNull { column -> cellState(row = row, column = column) }

        val prefixCellState = getPrefixCellState(config, row)
        val attachmentCellState = getAttachmentCellState(row, orderedColumns)
        return LevelsPageElementV1State.Loaded.LevelsPageElementRowState.LeafRowState(
            row = row,
            cellStates = cellStates,
            detailPageId = expandedRowPageId,
            rowSequenceKey = rowSequenceKey,
            prefixCell = prefixCellState,
            attachmentCell = attachmentCellState,
            nestedChildrenRowIds = nestedChildrenRowIds,
            nestedChildrenCount = nestedChildrenRowIds.size.formatCappedNonZeroCount(),
            rowCommentCount = commentsCount.formatCappedNonZeroCount(MAX_COMMENT_COUNT_TO_DISPLAY),
            tableId = config.element.leafTableId,
            isDetailPageArtificial = usePageElementPage,
        )
    }

    private fun getAttachmentCellState(
        row: Row,
        orderedColumns: List<Column>
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState? {
        // Only the first attachment-displaying column in display order is used. The result is null
        // when there is none or when it has no renderer.
        val attachmentColumn = orderedColumns.firstOrNull { it.displaysAsAttachment } ?: return null
        val cellState = cellState(row = row, column = attachmentColumn)
        return cellState
    }

    private fun getPrefixCellState(
        config: LevelsPageElementV1Config,
        row: Row
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState? {
        // Returns null when no prefix column is configured or when the id is not in columnsById.
        val prefixColumnId = config.prefixColumnId ?: return null
        val prefixColumn = columnsById[prefixColumnId] ?: return null
        val prefixCellState = cellState(row = row, column = prefixColumn)
        return prefixCellState
    }

    private fun cellState(row: Row, column: Column): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState? {
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
        val cellState = LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState(
            columnId = column.id.assertModelIdType(ColumnId::class.java),
            row = row,
            column = column,
            tableIdToRowUnit = tableIdToRowUnit,
            config = config,
            columnTypeProvider = columnTypeProvider,
        )
        // Cells without a card renderer are skipped
        if (cellState.cardElementRendererFactory(null) == null) {
            // The renderer factory is probed with null, and cells for which it returns null are
            // dropped by the callers' mapNotNull.
            return null
        }
        return cellState
    }

    private fun parentRowState(
        levelConfig: ParentLevelConfig,
        row: Row,
        rowId: RowId,
        level: Level,
        childLevel: Level,
    ): LevelsPageElementV1State.Loaded.LevelsPageElementRowState.ParentRowState {
        val tableIdConfig = levelConfig.tableId
        // Only a Custom expanded row gives a parent a detail page; unlike leaves, there is no
        // fallback to the element's page.
        val expandedRowPageId = when (val expandedRow = config.element.expandedRowByTableId[tableIdConfig]) {
            is PageElementExpandedRow.Custom -> expandedRow.pageId
            else -> null
        }
        // The parent is registered before its children are built, so each level's sequence follows
        // pre-order.
        val rowSequenceKey = addToRowSequence(level, rowId)

        // Display the value of the first ordered column, if any
        val firstOrderedColumnIdSpecified = orderedDisplayColumnIdsByLevel[level]?.firstOrNull()
        // The title is the first display column's value converted to a string, or an empty string
        // when the level has no display column.
        val columnValue = firstOrderedColumnIdSpecified?.let { columnId ->
            val column = columnsById.getValue(columnId)
            val columnType = columnTypeProviderFactory.provideColumnType(column.type)
            columnType.convertCellValueToString(
                cellValue = row.getCellValueByColumnId(column.id),
                opts = column.typeOptions,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        }.orEmpty()

        val childLevelConfig = config.element.levelsConfig.getConfigForLevel(childLevel)
        // Without a config for the child level, the parent gets no children.
        val childRows = if (childLevelConfig != null) {
            // A child belongs to this parent when any foreign record in its parent-link cell has
            // this row's id. A child linked to several parents therefore appears under each of
            // them.
            val parentLinkedRecordColumnId = childLevelConfig.parentLinkedRecordColumnId.toStringOrEmpty()
            val childRowIds = queryModelByLevel[childLevel]?.rowIds ?: emptyList()
            childRowIds.mapNotNull { rowsById[it] }.filter { childRow ->
                val foreignRecords = foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(
                    childRow.getCellValueByColumnId(parentLinkedRecordColumnId)
                )
                foreignRecords.any { it.foreignRowId == rowId.value }
            }
        } else {
            emptyList()
        }
        val children = childRowStates(childLevel = childLevel, childRows = childRows)

        return LevelsPageElementV1State.Loaded.LevelsPageElementRowState.ParentRowState(
            title = columnValue,
            children = children,
            rowId = rowId,
            detailPageId = expandedRowPageId,
            rowSequenceKey = rowSequenceKey,
        )
    }

    private fun childRowStates(
        childLevel: Level,
        childRows: List<Row>
    ): List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState> {
        val levelConfig = config.element.levelsConfig.getConfigForLevel(childLevel)
        // A level without a config yields no states.
        if (levelConfig == null) return emptyList()
        val leafLevelConfig = levelConfig as? LeafLevelConfig
        // Only leaf configs carry group levels, so parent levels are never grouped.
        val groupLevels = leafLevelConfig?.groupLevels ?: emptyList()

        return if (groupLevels.isNotEmpty()) {
            groupedChildren(
                children = childRows,
                childLevel = childLevel,
                groupLevels = groupLevels
            )
        } else {
            nonGroupedChildren(children = childRows, childLevel = childLevel)
        }
    }

    private fun nonGroupedChildren(
        children: List<Row>,
        childLevel: Level,
        allNestedChildrenRowIds: MutableSet<RowId> = mutableSetOf(),
    ): List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState> {
        // allNestedChildrenRowIds is shared across the siblings of one call. A row already listed
        // as a nested child of an earlier leaf is skipped. For example, with [A, B] where A's
        // nested children include B, only A gets a state; with [B, A], both do. A new set is
        // created per call, so this deduplication only spans one sibling list.
        return children.mapNotNull { childRow ->
            val childRowStateFactory: (() -> LevelsPageElementV1State.Loaded.LevelsPageElementRowState?)? = if (!allNestedChildrenRowIds.contains(childRow.id.assertModelIdType(RowId::class.java))) {
                { levelsPageElementRowState(rowId = childRow.id.assertModelIdType(RowId::class.java), level = childLevel)?.also {
                    (it as? LevelsPageElementV1State.Loaded.LevelsPageElementRowState.LeafRowState)?.nestedChildrenRowIds?.let { nestedChildrenRowIds ->
                        allNestedChildrenRowIds.addAll(nestedChildrenRowIds)
                    }
                } }
            } else null

            childRowStateFactory?.invoke()
        }
    }

    private fun groupedChildren(
        children: List<Row>,
        childLevel: Level,
        groupLevels: List<GroupLevelConfig>,
        groupLevelIndex: Int = 0,
    ): List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState> {
        // Recursion ends once the index passes the last group level, and the rows then become
        // ungrouped states.
        val groupLevelConfig = groupLevels.getOrNull(groupLevelIndex) ?: return nonGroupedChildren(children, childLevel)
        // Groups keep the order in which their cell values first appear, because groupBy preserves
        // insertion order.
        val rowGroups = groupRowStates(groupLevelConfig = groupLevelConfig, children = children)

        // Groups with no rows are skipped. The header cell comes from the group's first row and is
        // null when that column has no renderer. Each group recurses with the next group level
        // index.
        return rowGroups.mapNotNull { rowGroup ->
            rowGroup.rows.firstOrNull()?.let { firstRowInGroup ->
                LevelsPageElementV1State.Loaded.LevelsPageElementRowState.GroupRowState(
                    headerCellState = cellState(row = firstRowInGroup, column = columnsById.getValue(groupLevelConfig.columnId)),
                    children = groupedChildren(
                        children = rowGroup.rows,
                        childLevel = childLevel,
                        groupLevels = groupLevels,
                        groupLevelIndex = groupLevelIndex + 1,
                    )
                )
            }
        }
    }

    private fun groupRowStates(groupLevelConfig: GroupLevelConfig, children: List<Row>): List<RowGroup> {
        // Rows are grouped by raw cell value, so rows with equal values, including null, share a
        // group. The destructured key named columnId holds that cell value.
        return children.groupBy { it.getCellValueByColumnId(groupLevelConfig.columnId.value) }.map { (columnId, rows) ->
            RowGroup(
                columnId = groupLevelConfig.columnId,
                cellValue = columnId,
                rows = rows,
            )
        }
    }

    private fun addToRowSequence(level: Level, rowId: RowId): RowSequenceKey {
        // A builder is created on first use for each level, with the level number as its
        // discriminator.
        val rowSequenceBuilder = rowSequenceBuildersByLevel.getOrPut(level) {
            RowSequenceBuilder(
                navEntryIdentifier = navEntryIdentifier,
                pageElementId = config.element.id.stringValue,
                discriminator = level.level.toString(),
            )
        }
        // Returns the key that identifies this row's position in the level's sequence.
        return rowSequenceBuilder.addElement(rowId)
    }
}

/**
 * Copies every container source with searchText set to null, keeping the keys unchanged.
 */
internal fun stripQueryContainerSourcesByIdSearchText(
  queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
) = queryContainerSourcesById.mapValues { (_, querySources) -> querySources.stripSearchText() }

internal fun stripQueryContainerSourcesByLevelSearchText(
  queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
) = queryContainerSourcesByLevel.mapValues { (_, queryContainerSources) -> queryContainerSources.stripSearchText() }

private fun QueryContainerSources.stripSearchText() = copy(searchText = null)

/**
 * Drops button columns and text columns with the URL validator, then keeps the first n columns in
 * order.
 */
internal fun List<Column>.takeRowDisplayColumns(n: Int) =
  this.filter { it.type !in InvalidRowDisplayColumnTypes }
    .filterNot { it.type == ColumnType.TEXT && it.typeOptions?.validatorName == ApiTextValidatorName.URL.serializedName }
    .take(n)

/**
 * A leaf contributes its row id, a parent its id plus its descendants, and a group its
 * descendants. Unassigned buckets contribute nothing.
 */
internal fun List<LevelsPageElementV1State.Loaded.LevelsPageElementRowState>.assignedRowIds(): Set<RowId> = flatMapTo(mutableSetOf()) { state ->
  when (state) {
    is LevelsPageElementRowState.LeafRowState -> setOf(state.row.id.assertModelIdType(RowId::class.java))
    is LevelsPageElementRowState.GroupRowState -> state.children.assignedRowIds()
    is LevelsPageElementRowState.ParentRowState -> state.children.assignedRowIds() + setOf(state.rowId)
    is LevelsPageElementRowState.UnassignedRowState -> emptySet()
  }
}
