/*
 * Turns query results for a multi-level element into a tree of row states. Starting at the lowest
 * loaded level, each row becomes a parent row with the child rows that link back to it, or a leaf
 * row with cell states, possibly nested inside group rows. Rows the tree never reached go into
 * unassigned buckets. All of this runs in the initializer of rowStates, and property initializers
 * run in declaration order, so the builder map and injectedPageElementsByLevel are ready before
 * it. Each parent and leaf row is added to a per-level RowSequenceBuilder as it is visited, and
 * getRowSequences later builds those sequences.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.utils.addIfNotNull
import com.telsavik.airtable.common.ui.utils.formatCappedNonZeroCount
import com.telsavik.airtable.common.ui.utils.toStringOrEmpty
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.GroupRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.LeafRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.ParentRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.UnassignedRowState
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.displaysAsAttachment
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElement.InjectedCellEditor
import com.telsavik.airtable.model.lib.interfaces.PageElement.InjectedChildrenLinkedRecords
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow.Custom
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
import com.google.gson.JsonElement

class LevelsPageElementRowStatesBuilder(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val config: LevelsPageElementConfig,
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
    private val searchForNestedChildren: SearchForNestedChildrenUseCase,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) {
    /**
     * Filled only while rowStates is initialised, and declared above it so it already exists when
     * addToRowSequence runs.
     */
    private val rowSequenceBuildersByLevel = mutableMapOf<Level, RowSequenceBuilder>()

    /**
     * One cell editor per LEVEL_1 display column, each with a fresh id. A null editability, or one
     * that does not allow updating all visible cells, makes the editors read-only.
     */
    private val injectedLeafLevelCellEditors = orderedDisplayColumnIdsByLevel[Level.LEVEL_1].orEmpty().map { columnId ->
        InjectedCellEditor(
            id = AirtableElementUtils.generatePageElementId(),
            columnId = columnId.value,
            isReadOnly = config.element.editability?.canUpdateAllVisibleCells != true,
            isRequired = null,
        )
    }

    /**
     * Null when the leaf level has no children linked-record column. addIfNotNull then leaves only
     * the cell editors. The copied levels config has its levels list emptied.
     */
    private val injectedLeafLevelSubtasks = config.element.levelsConfig.leafLevel.childrenLinkedRecordColumnId?.let {
        InjectedChildrenLinkedRecords(
            id = AirtableElementUtils.generatePageElementId(),
            queryContainerSourcesByOutputId = queryContainerSourcesByOutputId.stripSearchText(),
            potentialParentRowIds = queryModelByLevel[Level.LEVEL_1]?.rowIds?.toSet().orEmpty(),
            childrenLinkedRecordColumnId = it,
            queryContainerSourcesByLevel = config.element.queryByLevel.filterKeys { it == Level.LEVEL_1 },
            editability = config.element.editability,
            tableId = config.element.leafTableId,
            sourceLevel = config.element.sourceLevel,
            levelsConfig = config.element.levelsConfig.copy(levels = listOf()),
            expandedRowByTableId = config.element.expandedRowByTableId,
            isReadOnly = config.element.isReadOnly,
        )
    }

    /**
     * Declared before rowStates because leafRowState reads it. The LEVEL_1 list can be empty, and
     * leafRowState then treats it as having no injected elements.
     */
    val injectedPageElementsByLevel: Map<Level, List<PageElement>> = mapOf(
        Level.LEVEL_1 to injectedLeafLevelCellEditors.addIfNotNull(injectedLeafLevelSubtasks)
    )

    val rowStates: List<LevelsPageElementRowState> = run {
        // Levels are scanned from highest to lowest, and the first one that has a loaded query
        // model becomes the root of the tree. This throws NoSuchElementException if no level is
        // loaded, so at least one query model must be present.
        val lowestLoadedLevel = Level.AllLevelsDescending.first { queryModelByLevel[it] != null }
        // Row ids missing from rowsById are dropped without error.
        queryModelByLevel.getValue(lowestLoadedLevel).rowIds.mapNotNull { rowsById[it] }
            .let { lowestLevelRows ->
                val childRowStates = childRowStates(
                    childLevel = lowestLoadedLevel,
                    childRows = lowestLevelRows,
                )
                // Unassigned buckets are built from the finished tree, so they must come after it.
                // Only rows never reached while building the tree fall into them.
                childRowStates + unassignedPageElementRowStates(childRowStates)
            }
    }

    /**
     * Calls build() on each level's builder. Map values come in the order levels first received a
     * row, because mutableMapOf keeps insertion order.
     */
    fun getRowSequences(): List<RowSequence> {
        return rowSequenceBuildersByLevel.values.map { it.build() }
    }

    private fun unassignedPageElementRowStates(
        rootRowStates: List<LevelsPageElementRowState>,
    ): List<UnassignedRowState> {
        val assignedRowIds = rootRowStates.assignedRowIds()
        // LEVEL_2 comes before LEVEL_1, so the unassigned bucket for the higher level is listed
        // first, after the assigned rows.
        return listOf(
            Level.LEVEL_2,
            Level.LEVEL_1,
        ).mapNotNull { level ->
            unassignedRowStateForLevel(
                level = level,
                assignedRowIds = assignedRowIds
            )
        }
    }

    private fun unassignedRowStateForLevel(
        level: Level,
        assignedRowIds: Set<RowId>,
    ): UnassignedRowState? {
        // A level with no parent-level query source gets no unassigned bucket. The parent's table
        // also decides which row unit labels the bucket.
        val tableId = config.element.queryByLevel[level.getParentLevel()]?.source?.tableId ?: return null
        // A table with no row unit entry labels its bucket as RECORD.
        val rowUnit = tableIdToRowUnit[tableId.value] ?: RowUnit.RECORD
        // The result is a List minus a Set, so the original query order of the remaining row ids
        // is kept.
        val unassignedRowIds = queryModelByLevel[level]?.rowIds?.minus(assignedRowIds) ?: return null
        if (unassignedRowIds.isEmpty()) return null
        // Building through childRowStates also adds these rows to their level's sequence, after
        // every row of the tree.
        return unassignedRowIds.mapNotNull { rowsById[it] }
            .let {
                childRowStates(
                    childLevel = level,
                    childRows = it,
                )
            }.let {
                UnassignedRowState(
                    titleRowUnit = rowUnit,
                    children = it,
                    level = level
                )
            }.takeIf { !config.element.levelsConfig.shouldHideEmptyParents || it.children.isNotEmpty() }
    }

    private fun levelsPageElementRowState(
        rowId: RowId,
        level: Level,
    ): LevelsPageElementRowState? {
        // A row id missing from rowsById gives null, which callers drop with mapNotNull.
        val row = rowsById[rowId] ?: return null
        val childLevel = level.getChildLevel()

        // A level with no child level is a leaf level.
        return if (childLevel == null) {
            // getValue throws when a leaf level has no display column list. columnsById.getValue
            // below also throws when a display column is missing from the map.
            val columns = orderedDisplayColumnIdsByLevel.getValue(level)
            // A blank search matches every row. Otherwise only leaf rows are filtered by search,
            // and parents survive only through their children when empty parents are hidden.
            val matchesSearch = searchText.isBlank() || ModelUtils.checkMatch(
                row = row,
                visibleColumns = columns.map { columnsById.getValue(it) },
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                searchQuery = searchText,
                columnTypeProviderFactory = columnTypeProviderFactory,
            )
            if (matchesSearch) leafRowState(
                row = row,
                level = level,
                orderedColumns = columns.map { columnsById.getValue(it) }
            ) else null
        } else {
            // Any level that has a child level must be configured as a ParentLevelConfig. A
            // mismatch fails fast rather than producing a partial tree.
            val parentLevelConfig = (getConfigForLevel(config.element.levelsConfig, level)
                    as? ParentLevelConfig) ?: error("Expected parent level config for level $level")
            // Children are built inside parentRowState, so when shouldHideEmptyParents is set, a
            // parent disappears once search has removed all of its leaf rows.
            parentRowState(
                levelConfig = parentLevelConfig,
                row = row,
                rowId = rowId,
                level = level,
                childLevel = childLevel
            ).takeIf { !config.element.levelsConfig.shouldHideEmptyParents || it.children.isNotEmpty() }
        }
    }

    private fun leafRowState(
        row: Row,
        level: Level,
        orderedColumns: List<Column>,
    ): LeafRowState {
        // A Custom expanded-row style opens its own page in non-column layout. Otherwise the
        // element's own page is used with column layout, but only when injected leaf elements
        // exist. If none exist, both values are null.
        val (leafComponentPageId, isColumnLayout) = when (
            val style = config.element.expandedRowByTableId[config.element.leafTableId]
        ) {
            is Custom -> style.pageId to false
            else -> injectedPageElementsByLevel[Level.LEVEL_1]?.takeIf { it.isNotEmpty() }?.let {
                config.pageId to true
            } ?: (null to null)
        }
        // Calling this adds the row to the level's navigation sequence, so the order of these
        // calls decides the sequence order. Filtered rows never reach this point and are never
        // added.
        val rowSequenceKey = addToRowSequence(
            level = level,
            rowId = row.id.assertModelIdType<RowId>(),
        )

        // Only LEVEL_1 rows count as possible parents for nested children, which matches the
        // injected subtasks element.
        val potentialParentRowIds = queryModelByLevel[Level.LEVEL_1]?.rowIds?.toSet().orEmpty()
        // Null when the leaf level has no children column, so the list is empty and the formatted
        // count starts from 0.
        val nestedChildrenRowIds = config.element.levelsConfig.leafLevel.childrenLinkedRecordColumnId?.let {
            searchForNestedChildren(
                row = row,
                rowsById = rowsById,
                childrenLinkedRecordColumnId = it,
                potentialParentRowIds = potentialParentRowIds,
            )
        }.orEmpty()
        // A row with no comment entry counts as zero. The count text is capped at 99.
        val commentCount = commentCountsByLeafRowId[row.id.assertModelIdType<RowId>()] ?: 0

        // The prefix column is kept out of the regular cells and shown once as prefixCell.
        val prefixColumnId = getPrefixColumnId(config)

        // Columns without a renderer are dropped by mapNotNull only after the cap of
        // MaxCellsToDisplay is applied, so a row can show fewer cells than the cap.
        return LeafRowState(
            row = row,
            cellStates = orderedColumns
                .filterNot { column -> column.id == prefixColumnId || column.displaysAsAttachment }
                .takeRowDisplayColumns(MaxCellsToDisplay).mapNotNull { column ->
                    cellState(row = row, column = column)
                },
            leafRowComponentPageId = leafComponentPageId?.value,
            rowSequenceKey = rowSequenceKey,
            prefixCell = getPrefixCellState(config, row),
            attachmentCell = getAttachmentCellState(row, orderedColumns),
            nestedChildrenRowIds = nestedChildrenRowIds,
            formattedNestedChildrenText = nestedChildrenRowIds.size.formatCappedNonZeroCount(),
            rowCommentCount = commentCount.formatCappedNonZeroCount(
                maxValue = 99
            ),
            tableId = config.element.leafTableId,
            isColumnLayout = isColumnLayout,
        )
    }

    private fun getAttachmentCellState(
        row: Row,
        orderedColumns: List<Column>
    ): LevelsPageElementRowState.CellState? {
        // Only the first attachment-displaying column in display order is used.
        return orderedColumns.find { it.displaysAsAttachment }?.let { attachmentColumn ->
            cellState(
                row = row,
                column = attachmentColumn
            )
        }
    }

    private fun getPrefixCellState(
        config: LevelsPageElementConfig,
        row: Row
    ): LevelsPageElementRowState.CellState? {
        return getPrefixColumnId(config)
            ?.let { columnId ->
                val prefixColumn = columnsById[ColumnId(columnId)] ?: return@let null
                cellState(
                    row = row,
                    column = prefixColumn
                )
            }
    }

    private fun cellState(
        row: Row,
        column: Column,
    ): LevelsPageElementRowState.CellState? {
        val columnType = columnTypeProviderFactory.provideColumnType(column.type)
        return LevelsPageElementRowState.CellState(
            columnId = column.id.assertModelIdType<ColumnId>(),
            row = row,
            column = column,
            tableIdToRowUnit = tableIdToRowUnit,
            config = config,
            columnTypeProvider = columnType,
        ).takeIf { it.cardElementRendererFactory(null) != null }
    }

    private fun parentRowState(
        levelConfig: ParentLevelConfig,
        row: Row,
        rowId: RowId,
        level: Level,
        childLevel: Level,
    ): ParentRowState {
        val tableId = levelConfig.tableId
        val expandedComponentPageId =
            (config.element.expandedRowByTableId[tableId] as? Custom)?.pageId
        // Called before the children are built, so within each level the sequence follows
        // depth-first visiting order.
        val rowSequenceKey = addToRowSequence(
            level = level,
            rowId = rowId,
        )
        // The parent label is the string form of the first display column's value, or empty if the
        // level has no display columns. The value is named rowUnit.
        val rowUnit = orderedDisplayColumnIdsByLevel[level]?.firstOrNull()
            ?.value?.let { displayColumnId ->
                val column = columnsById.getValue(ColumnId(displayColumnId))
                columnTypeProviderFactory.provideColumnType(column.type).convertCellValueToString(
                    row.getCellValueByColumnId(column.id),
                    column.typeOptions,
                    appBlanket,
                    tableIdToRowUnit
                )
            }.orEmpty()
        // A child level with no config yields no child rows.
        val childRows = getConfigForLevel(
            levelsConfig = config.element.levelsConfig,
            level = childLevel
        )?.let { childLevelConfig ->
            val childColumnId = childLevelConfig.parentLinkedRecordColumnId.toStringOrEmpty()
            // Every loaded child-level row is scanned for each parent, so a row linked to two
            // parents appears under both.
            val childRows = queryModelByLevel[childLevel]?.rowIds.orEmpty().mapNotNull { rowsById[it] }
            // Keep only the child rows that link back to this parent row
            childRows.filter {
                // For example, parent rowId "r1" keeps a child whose link cell holds foreign rows
                // "r1" and "r2", and drops one that holds only "r2".
                foreignKeyColumnDataProvider
                    .getForeignRecordsForDisplayOnly(it.getCellValueByColumnId(childColumnId))
                    .any { it.foreignRowId == rowId.value }
            }
        }.orEmpty()
        return ParentRowState(
            rowUnit = rowUnit,
            children = childRowStates(
                childLevel = childLevel,
                childRows = childRows
            ),
            rowId = rowId,
            expandedComponentPageId = expandedComponentPageId?.value,
            rowSequenceKey = rowSequenceKey,
        )
    }

    private fun childRowStates(
        childLevel: Level,
        childRows: List<Row>,
    ): List<LevelsPageElementRowState> {
        val childLevelConfig = getConfigForLevel(
            levelsConfig = config.element.levelsConfig,
            level = childLevel
        )
        // A level with no config yields no row states, even when rows were passed in.
        return if (childLevelConfig == null) {
            listOf()
        } else {
            // Only leaf levels can be grouped. Parent-level children are never grouped.
            val groupLevelConfig = (childLevelConfig as? LeafLevelConfig)?.groupLevels.orEmpty()
            if (groupLevelConfig.isEmpty()) {
                nonGroupedChildren(
                    children = childRows,
                    childLevel = childLevel,
                )
            } else {
                groupedChildren(
                    children = childRows,
                    childLevel = childLevel,
                    groupLevels = groupLevelConfig
                )
            }
        }
    }

    /**
     * The default set is new for each call, so a row is hidden as nested only among siblings of
     * the same list. Each leaf group in groupedChildren starts with an empty set.
     */
    private fun nonGroupedChildren(
        children: List<Row>,
        childLevel: Level,
        allNestedChildrenRowIds: MutableSet<RowId> = mutableSetOf(),
    ): List<LevelsPageElementRowState> {
        // Rows already shown nested under an earlier leaf row are skipped
        return children.mapNotNull { row ->
            val isTopLevelRow = !allNestedChildrenRowIds.contains(row.id.assertModelIdType<RowId>())
            // Order matters: a row is hidden only when an earlier sibling claimed it as nested. If
            // the nested row comes first, it stays top-level and is also listed under its parent.
            return@mapNotNull if (isTopLevelRow) {
                levelsPageElementRowState(
                    rowId = row.id.assertModelIdType<RowId>(),
                    level = childLevel,
                )?.also {
                    if (it is LeafRowState) {
                        // Only leaf rows contribute nested ids, since parent rows carry no such
                        // list.
                        allNestedChildrenRowIds.addAll(it.nestedChildrenRowIds)
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * With two group levels on columns A and B, rows are split by A, each A group is split by B,
     * and the rows of each B group are emitted through nonGroupedChildren.
     */
    private fun groupedChildren(
        children: List<Row>,
        childLevel: Level,
        groupLevels: List<GroupLevelConfig>,
        groupLevelIndex: Int = 0,
    ): List<LevelsPageElementRowState> {
        // Recursion ends when groupLevelIndex passes the last group level. The rows left at that
        // point are emitted ungrouped.
        val groupLevelConfig = groupLevels.getOrNull(groupLevelIndex) ?: return nonGroupedChildren(
            children = children,
            childLevel = childLevel,
        )
        return groupRowStates(
            groupLevelConfig = groupLevelConfig,
            childRows = children
        ).mapNotNull { rowGroup ->
            val row = rowGroup.rows.firstOrNull() ?: return@mapNotNull null
            // Throws when the group column is missing from columnsById.
            val groupColumn = columnsById.getValue(groupLevelConfig.columnId)
            // A null header cell still keeps the group and its children.
            GroupRowState(
                headerCellState = cellState(
                    row = row,
                    column = groupColumn,
                ),
                children = groupedChildren(
                    children = rowGroup.rows,
                    childLevel = childLevel,
                    groupLevels = groupLevels,
                    groupLevelIndex = groupLevelIndex + 1
                )
            )
        }
    }

    private fun groupRowStates(
        groupLevelConfig: GroupLevelConfig,
        childRows: List<Row>,
    ): List<RowGroup> {
        // Grouping keys rely on the cell value's equals/hashCode. Rows with equal values,
        // including absent ones, share one group.
        val groupedRows = mutableMapOf<AbstractJsonElement<JsonElement>, MutableList<Row>>()
        // Rows are grouped by the raw cell value of the group column, looked up by its string id.
        childRows.forEach { row ->
            groupedRows.getOrPut(
                key = row.getCellValueByColumnId(groupLevelConfig.columnId.value),
                defaultValue = { mutableListOf() },
            ).add(row)
        }

        // Group order follows first appearance in childRows, because mutableMapOf preserves
        // insertion order.
        return groupedRows.keys.map { cellValue ->
            val groupRows = groupedRows.getValue(cellValue)
            RowGroup(
                columnId = groupLevelConfig.columnId,
                cellValue = cellValue,
                rows = groupRows,
            )
        }
    }

    private fun addToRowSequence(
        level: Level,
        rowId: RowId,
    ): RowSequenceKey {
        // One builder is created lazily per level, keyed by the level number as its group level.
        // All levels share this element's id as the query uid.
        return rowSequenceBuildersByLevel.getOrPut(
            key = level,
            defaultValue = {
                RowSequenceBuilder(
                    tableId = navEntryIdentifier,
                    queryUid = config.element.id,
                    groupLevel = level.level.toString(),
                )
            },
        ).addElement(
            element = rowId
        )
    }

    companion object {
        /**
         * Upper bound on the regular cells of a leaf row, passed to takeRowDisplayColumns.
         */
        private const val MaxCellsToDisplay = 3
    }
}
