/*
 * Turns the loaded query results of a levels page element into a flat list of positioned grid cell
 * states, plus per-level row sequences and an optional injected linked-records element. build
 * starts at the highest level that has a loaded query and recurses through parent levels, grouped
 * leaf levels and plain leaf rows, placing each block below the bottom of the one before it. While
 * recursing, the builder records which rows were placed, hands out unique keys and registers rows
 * in row sequence builders; build resets this shared mutable state each time it runs. After the
 * main pass, LEVEL_2 and LEVEL_1 rows that no parent claimed are laid out under separate
 * unassigned headers.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridItem
import com.telsavik.airtable.common.ui.utils.formatCappedNonZeroCount
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.typedId
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.GroupLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.backFillColumnId
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit

/**
 * Upper cap passed to the comment count formatter for the first cell of each leaf row.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99

/**
 * build mutates three instance collections (keys, assigned rows and sequence builders), so two
 * builds running at once on one instance would share them.
 */
internal class LevelsPageElementV2RowStatesBuilder(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val config: LevelsPageElementV2Config,
    private val navEntryIdentifier: String,
    private val rowsById: Map<RowId, Row>,
    private val columnsById: Map<ColumnId, Column>,
    private val queryModelByLevel: Map<Level, QueryModel.Loaded>,
    private val appBlanket: AppBlanket,
    private val tableIdToRowUnit: Map<String, RowUnit>,
    private val commentCountsByLeafRowId: Map<RowId, Int>,
    private val orderedDisplayColumnIdsByLevel: Map<Level, List<ColumnId>>,
    private val searchText: String,
    private val queryContainerSourcesByOutputId: Map<PageElementOutputId, QueryContainerSources>,
    private val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
    private val columnDataProviderFactory: ColumnDataProviderFactory,
    private val collapseKeys: Set<String>,
    private val searchForNestedChildren: SearchForNestedChildrenUseCase,
    private val parentLinkedRecordsMappingByLevel: Map<Level, Map<RowId, Set<RowId>>>,
) {
    /**
     * One builder per level, created lazily by addToRowSequence; since mutableMapOf keeps
     * insertion order, build emits the sequences in the order their levels were first used.
     */
    private val rowSequenceBuildersByLevel = mutableMapOf<Level, RowSequenceBuilder>()

    /**
     * Render keys already handed out during the current build, used by [getUniqueKey] to keep
     * every key unique.
     */
    private val usedKeys = mutableSetOf<String>()

    /**
     * A map of those rows which were used for a given level which will be used by the
     * [unassignedCellStatesForLevel] function to determine which level rows were not assigned to a parent
     * group.
     */
    private val assignedRowIdsByLevel = mutableMapOf<Level, Set<RowId>>()

    /**
     * Built once at construction, and only when the leaf level configures a children linked record
     * column. Its sources have their search text removed, all LEVEL_1 query rows become its parent
     * rows, only the LEVEL_1 query is passed on, and its copy of the leaf level has no group
     * levels.
     */
    private val injectedLeafLevelSubtasks = config.element.levelsConfig.leafLevel.childrenLinkedRecordColumnId?.let {
        PageElement.InjectedChildrenLinkedRecords(
            id = AirtableElementUtils.generatePageElementId(),
            queryContainerSourcesByOutputId = stripQueryContainerSourcesByIdSearchText(queryContainerSourcesByOutputId),
            queryContainerSourcesByLevel = stripQueryContainerSourcesByLevelSearchText(queryContainerSourcesByLevel),
            parentRows = queryModelByLevel[Level.LEVEL_1]?.rowIds?.toSet() ?: emptySet(),
            leafLevelLinkedChildrenId = it,
            filteredViewQueryByReferencedLevel = config.element.queryByLevel.filterKeys { level -> level == Level.LEVEL_1 },
            editability = config.element.editability,
            tableId = config.element.leafTableId,
            sourceLevel = config.element.sourceLevel,
            levelsConfig = config.element.levelsConfig.let { it.copy(leafLevel = it.leafLevel.copy(groupLevels = emptyList())) },
            expandedRowByTableId = config.element.expandedRowByTableId,
            isReadOnly = config.element.isReadOnly,
        )
    }

    /**
     * The first level in descending order that has a loaded query model; first throws if no level
     * has one, so construction needs at least one loaded model. Indentation is measured from this
     * level.
     */
    private val rootLevel = Level.AllLevelsDescending.first {
        queryModelByLevel[it] != null
    }

    /**
     * Appends -1, -2 and so on to the original key until it finds an unused value, then reserves
     * it. For example, if "a" and "a-1" are already used, another call with "a" returns "a-2".
     */
    private fun getUniqueKey(key: String): String {
        var counter = 1
        var uniqueKey = key
        while (usedKeys.contains(uniqueKey)) {
            uniqueKey = "$key-$counter"
            counter++
        }
        usedKeys.add(uniqueKey)
        return uniqueKey
    }

    /**
     * Clearing the shared collections first means a repeated call starts from empty state instead
     * of extending the keys, assignments or sequences of the previous build.
     */
    fun build(): LevelsPageElementV2RowStatesResult {
        usedKeys.clear()
        assignedRowIdsByLevel.clear()
        rowSequenceBuildersByLevel.clear()
        // Root rows follow the root query's order; ids with no loaded row are dropped.
        val rows = queryModelByLevel.getValue(rootLevel).rowIds.mapNotNull {
            rowsById[RowId(it.value)]
        }
        var currPosition = Coordinate(0f, 0f)
        val cellStates =
            cellStatesForLevel(
                rootLevel,
                rows,
                "",
                currPosition,
                true,
            )
        // The unassigned groups start at the bottom of the root pass's cells.
        currPosition = currPosition.copy(y = cellStates.bottom)

        // Runs after the root pass because that pass fills assignedRowIdsByLevel. LEVEL_2
        // leftovers are placed before LEVEL_1 leftovers, and each non-empty block moves the
        // position down to its bottom.
        val unassignedCellStates = listOf(Level.LEVEL_2, Level.LEVEL_1).flatMap { level ->
            val states = unassignedCellStatesForLevel(
                level,
                currPosition,
            )
            if (states.isNotEmpty()) {
                currPosition = currPosition.copy(y = states.bottom)
            }
            states
        }

        val rowStates = (cellStates + unassignedCellStates)

        // Holds the injected element under LEVEL_1 as a list of zero or one entries.
        val injectedChildrenLinkedRecordsByParentRowId =
            mapOf(Level.LEVEL_1 to listOfNotNull(injectedLeafLevelSubtasks))

        // Row sequences are built only after all cells exist, so they include every row registered
        // during the pass.
        return LevelsPageElementV2RowStatesResult(
            rowSequences = rowSequenceBuildersByLevel.values.map { it.build() },
            cellStates = rowStates,
            injectedPageElementsByLevel = injectedChildrenLinkedRecordsByParentRowId,
        )
    }

    /**
     * Collects the rows of this level's query that no parent row claimed during the main pass and
     * shows them under one collapsible header labelled with the parent table's row unit. Returns
     * nothing when the parent level has no query or table id, when the level has no loaded model,
     * or when every row was assigned.
     */
    private fun unassignedCellStatesForLevel(
        level: Level,
        currPosition: Coordinate,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        val assignedRowIds = assignedRowIdsByLevel[level] ?: emptySet()
        val parentLevelQuery = config.element.queryByLevel[level.getParentLevel()]
        val parentTableId = parentLevelQuery?.source?.tableId ?: return emptyList()
        // Falls back to RECORD when the parent table has no row unit entry.
        val parentRowUnit = tableIdToRowUnit[parentTableId.value] ?: RowUnit.RECORD
        val loadedQueryModel = queryModelByLevel[level] ?: return emptyList()
        val allResultIds = loadedQueryModel.rowIds ?: return emptyList()
        // The key is reserved before the empty check, so it is consumed even when no group is
        // shown.
        val unassignedKey = getUniqueKey("unassigned_${level.name}")
        // Leftover ids keep the query order.
        val unassignedIds = allResultIds.minus(assignedRowIds)
        if (unassignedIds.isEmpty()) return emptyList()
        val rows = unassignedIds.mapNotNull {
            rowsById[RowId(it.value)]
        }
        val collapsed = unassignedKey.isCollapsed()
        // The header sits at the root level's indentation with group level 0, that is one
        // STANDARD_LEVEL_INDENT (8f), and spans the full width.
        val dummyState = LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentUnassignedGroupCellState(
            key = unassignedKey,
            layoutInfo = LazyGridItem(
                x = calculateIndentation(rootLevel, 0, false),
                y = currPosition.y,
                width = LazyGridItem.Value.MatchParent(fraction = 1f),
                height = LazyGridItem.Value.Absolute(DEFAULT_CELL_HEIGHT),
                lockHorizontally = true,
            ),
            collapsed = collapsed,
            titleRowUnit = parentRowUnit,
        )
        // Child rows start one DEFAULT_CELL_HEIGHT below the header and keep grouping enabled.
        return collapsableCellStates(collapsed, dummyState) {
            cellStatesForLevel(
                level,
                rows,
                unassignedKey,
                currPosition.plusY(DEFAULT_CELL_HEIGHT),
                true,
            )
        }
    }

    /**
     * Dispatches on the config type for the level; a level with neither a leaf nor a parent config
     * yields no cells. groupingEnabled only affects leaf levels.
     */
    private fun cellStatesForLevel(
        level: Level,
        rows: List<Row>,
        key: String,
        currPosition: Coordinate,
        groupingEnabled: Boolean,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        return when (val levelConfig = config.element.levelsConfig.getConfigForLevel(level)) {
            is LeafLevelConfig -> {
                cellStatesForLeafLevel(
                    levelConfig = levelConfig,
                    level = level,
                    rows = rows,
                    key = key,
                    currPosition = currPosition,
                    groupingEnabled = groupingEnabled,
                )
            }

            is ParentLevelConfig -> {
                cellStatesForParentLevel(
                    levelConfig = levelConfig,
                    level = level,
                    rows = rows,
                    key = key,
                    currPosition = currPosition,
                )
            }

            else -> emptyList()
        }
    }

    /**
     * Lays out parent rows in order, stacking each row's block (its header plus any expanded
     * children) directly under the previous one.
     */
    private fun cellStatesForParentLevel(
        levelConfig: ParentLevelConfig,
        level: Level,
        rows: List<Row>,
        key: String,
        currPosition: Coordinate,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        var position = currPosition
        val cellStates = mutableListOf<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>()
        // Each row is recorded as assigned to its level before its block is built, which keeps it
        // out of the unassigned group.
        rows.forEach { row ->
            assignedRowIdsByLevel[level] = (assignedRowIdsByLevel[level] ?: emptySet()) + row.id.assertModelIdType(RowId::class.java)
            // The key nests under the caller's key: parent key "k" and row id r give "k-r", with a
            // suffix if that is already taken.
            val boxKey = getUniqueKey("$key-${row.id}")
            // x comes from the level's indentation, not from the incoming position.
            val rowStartPosition = position.copy(x = calculateIndentation(level, 0, false))
            val rowStates =
                cellStatesForParentLevelRow(
                    row,
                    boxKey,
                    rowStartPosition,
                    level,
                    levelConfig,
                )
            // An empty block leaves the position unchanged.
            if (rowStates.isNotEmpty()) {
                position = position.copy(y = rowStates.bottom)
            }
            cellStates.addAll(rowStates)
        }
        return cellStates
    }

    /**
     * When grouping is enabled at a leaf level, the cell states for the level are built recursively by
     * [cellStatesForGroupedLeafLevel], otherwise plain rows with column headers are built for this leaf level
     */
    private fun cellStatesForLeafLevel(
        levelConfig: LeafLevelConfig,
        level: Level,
        rows: List<Row>,
        key: String,
        currPosition: Coordinate,
        groupingEnabled: Boolean,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        val groupLevels = levelConfig.groupLevels.orEmpty()
        // Grouping applies only when group levels exist and the caller allows it. The grouped path
        // passes false here once it runs past the last group config, which lands in the plain
        // branch below.
        return if (groupLevels.isNotEmpty() && groupingEnabled) {
            cellStatesForGroupedLeafLevel(
                level = level,
                groupLevel = 0,
                groupLevelConfigs = groupLevels,
                rows = rows,
                key = key,
                currPosition = currPosition,
            )
        } else {
            // Headers come first and rows start at their bottom, COLUMN_TITLE_CELL_HEIGHT (40f)
            // below currPosition when any header exists.
            val headerCells = leafLevelHeaderCells(levelConfig, key, currPosition)
            var position = currPosition.copy(y = headerCells.bottom)
            val allChildRows = mutableSetOf<RowId>()
            val cellStates = rows.flatMap { row ->
                val childLinkedRecordColumnId = levelConfig.childrenLinkedRecordColumnId
                // Nested children are looked up only when a children linked record column is
                // configured, and only among the row ids in this level's query.
                val childRows = childLinkedRecordColumnId?.let {
                    val resultRows = queryModelByLevel[level]?.rowIds?.toSet() ?: emptySet()
                    searchForNestedChildren(
                        row = row,
                        rowsById = rowsById,
                        linkedRecordColumnId = it,
                        rowIdsInScope = resultRows,
                    )
                }.orEmpty()
                allChildRows.addAll(childRows)
                // The row and its nested children are marked as assigned before
                // cellStatesForLeafLevelRow runs its search check, so rows hidden by search still
                // stay out of the unassigned group.
                assignedRowIdsByLevel[level] = (assignedRowIdsByLevel[level] ?: emptySet()) +
                    row.id.assertModelIdType(RowId::class.java) +
                    childRows
                val boxKey = getUniqueKey("$key-${row.id}")
                // Leaf rows are indented by the number of group levels plus LEAF_INDENT.
                val rowStartPosition = position.copy(x = calculateIndentation(level, groupLevels.size, true))
                val rowStates =
                    cellStatesForLeafLevelRow(
                        row,
                        boxKey,
                        rowStartPosition,
                        childRows.size,
                    )
                // A row removed by search returns no cells and does not move the position.
                if (rowStates.isNotEmpty()) {
                    position = position.copy(y = rowStates.bottom)
                }
                rowStates
            }
            // If no row produced cells, the headers are dropped too and the level renders nothing.
            if (cellStates.isNotEmpty()) {
                headerCells + cellStates
            } else {
                emptyList()
            }
        }
    }

    /**
     * Builds one header per LEVEL_1 display column found in columnsById, laid out left to right on
     * one row. Starting at x0, three columns give headers at x0, x0 + 200f and x0 + 400f.
     */
    private fun leafLevelHeaderCells(
        leafLevelConfig: LeafLevelConfig,
        key: String,
        currPosition: Coordinate,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        var position = currPosition.copy(
            x = calculateIndentation(Level.LEVEL_1, leafLevelConfig.groupLevels.orEmpty().size, true),
        )
        // Uses LEVEL_1 columns and indentation whatever level is being built; getValue throws if
        // LEVEL_1 has no entry.
        val orderedColumnIds = orderedDisplayColumnIdsByLevel.getValue(Level.LEVEL_1)
        val orderedColumns = orderedColumnIds.mapNotNull { columnsById[ColumnId(it.value)] }
        return orderedColumns.map { column ->
            val columnHeader =
                LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ColumnHeaderCellState(
                    key = getUniqueKey("$key-${column.id}-header"),
                    layoutInfo = LazyGridItem(
                        x = position.x,
                        y = position.y,
                        width = DEFAULT_CELL_WIDTH,
                        height = COLUMN_TITLE_CELL_HEIGHT,
                    ),
                    column = column,
                )
            position = position.plusX(columnHeader.layoutInfo.width.resolve(0f))
            columnHeader
        }
    }

    /**
     * Groups rows by the value in the column for groupLevel, emits one collapsible header per
     * group in the configured order, and recurses with groupLevel + 1 into each group's rows. Once
     * groupLevel passes the last config, or the column is missing, the rows are rendered as a
     * plain leaf level.
     */
    private fun cellStatesForGroupedLeafLevel(
        level: Level,
        groupLevel: Int,
        groupLevelConfigs: List<GroupLevelConfig>,
        rows: List<Row>,
        key: String,
        currPosition: Coordinate,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        var position = currPosition
        val groupLevelConfig = groupLevelConfigs.getOrNull(groupLevel)
        val groupColumnId = groupLevelConfig?.columnId
        val groupColumn = groupColumnId?.let { columnsById[it] }
        return if (groupLevelConfig != null && groupColumn != null) {
            val dataProvider = columnDataProviderFactory.dataProviderForColumn(groupColumn.type)
            // Rows with no value in the grouping column get a null group key and form their own
            // group.
            val rowsGroupedByColumnValue = rows.groupBy {
                val groupColumnValue = it.getCellValueByColumnId(groupLevelConfig.columnId.value)
                groupColumnValue?.let { value ->
                    dataProvider.getCellValueAsGroupKey(
                        jsonElement = value,
                        typeOptions = groupColumn.typeOptions,
                        appBlanket = appBlanket,
                        comparisonContext = ComparisonContext(),
                    )
                }
            }.toSortedMap { groupKey1, groupKey2 ->
                val multiplier = when (groupLevelConfig.order) {
                    GroupLevelConfig.GroupLevelOrder.ASCENDING -> 1 // if sort order is ASC, just return normal comparison value
                    GroupLevelConfig.GroupLevelOrder.DESCENDING -> -1 // if sort order is DESC, flip comparison
                }
                // Null keys compare before non-null keys, so ascending order puts the empty-value
                // group first and descending order puts it last.
                val comparison = compareGroupKeys(
                    groupKey1 = groupKey1,
                    groupKey2 = groupKey2,
                    groupingColumnDataProvider = dataProvider,
                    groupingColumn = groupColumn,
                    appBlanket = appBlanket,
                )
                // if our comparison results in a tie, fall back to comparing string keys to ensure
                // unique ordering
                val tieBreakerComparison = if (comparison == 0 && groupKey1?.serializedValue != groupKey2?.serializedValue) {
                    // break tie with string key comparison
                    -1
                } else {
                    comparison
                }
                // toSortedMap treats a comparison of 0 as the same key and would merge the groups;
                // the tie breaker keeps keys with different serialized values apart. With
                // DESCENDING, a plain comparison of 3 becomes -3.
                multiplier * tieBreakerComparison
            }
            // Each group key joins the caller's key with the group key's hashCode, then passes
            // through getUniqueKey.
            rowsGroupedByColumnValue.flatMap { (groupKey, rows) ->
                val groupUniqueKey = getUniqueKey("$key-grp_${groupKey.hashCode()}")
                val groupColumn = columnsById.getValue(groupLevelConfig.columnId)
                val collapsed = groupUniqueKey.isCollapsed()
                // The header is given the group's first row, which always exists because groupBy
                // creates only non-empty groups; its x uses the current group depth without
                // LEAF_INDENT.
                val groupState =
                    LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentGroupCellState(
                        key = groupUniqueKey,
                        layoutInfo = LazyGridItem(
                            x = calculateIndentation(level, groupLevel, false),
                            y = position.y,
                            width = LazyGridItem.Value.MatchParent(fraction = 1f),
                            height = LazyGridItem.Value.Absolute(DEFAULT_CELL_HEIGHT),
                            lockHorizontally = true,
                        ),
                        collapsed = collapsed,
                        columnId = groupColumn.typedId,
                        row = rows.first(),
                        column = groupColumn,
                        tableIdToRowUnit = tableIdToRowUnit,
                        config = config,
                        columnTypeProvider = columnTypeProviderFactory.provideColumnType(groupColumn.type),
                    )
                // Children start one DEFAULT_CELL_HEIGHT below the header, and the next group
                // starts at the bottom of this block.
                collapsableCellStates(collapsed, groupState) {
                    cellStatesForGroupedLeafLevel(
                        level = level,
                        groupLevel = groupLevel + 1,
                        groupLevelConfigs = groupLevelConfigs,
                        rows = rows,
                        key = groupUniqueKey,
                        currPosition = position.plusY(DEFAULT_CELL_HEIGHT),
                    )
                }.also {
                    position = position.copy(y = it.bottom)
                }
            }
        } else {
            // If the group level config or column does not exist, fall back to leaf level rendering
            cellStatesForLevel(
                level = level,
                rows = rows,
                key = key,
                currPosition = currPosition,
                groupingEnabled = false,
            )
        }
    }

    /**
     * Builds a parent row's header, titled by its first display column, an optional navigation
     * cell, and, when expanded, the child level's cells for rows linked to this one. A level with
     * no child level produces nothing, not even the header.
     */
    private fun cellStatesForParentLevelRow(
        row: Row,
        key: String,
        position: Coordinate,
        level: Level,
        levelConfig: ParentLevelConfig,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        val rowId = row.id.assertModelIdType(RowId::class.java)
        val childLevel = level.getChildLevel() ?: return emptyList()
        // Child rows are fetched even when collapsed, because collapsableCellStates evaluates the
        // children in both cases.
        val rows = getChildRows(childLevel, rowId)
        val orderedColumns = orderedDisplayColumnIdsByLevel[level] ?: emptyList()
        val firstColumnId = orderedColumns.firstOrNull()
        // firstColumn is null if the first display column is not in columnsById.
        val firstColumn = firstColumnId?.let { columnsById[ColumnId(it.value)] }
        // The title is the first display column's value converted to text, or an empty string when
        // that column is not found.
        val cellTextValue = firstColumn?.let {
            columnTypeProviderFactory.provideColumnType(it.type).convertCellValueToString(
                cellValue = row.getCellValueByColumnId(it.typedId),
                opts = it.typeOptions,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        } ?: ""
        // Text color uses the color config of that first column, if the level config has one.
        val colorConfig = firstColumn?.typedId?.let { levelConfig.columnColorConfigByColumnId?.get(it)?.backFillColumnId(it) }
        val collapsed = key.isCollapsed()
        // The row joins its level's row sequence whether it is collapsed or navigable or not.
        val nestedSequenceKey = addToRowSequence(
            level,
            rowId,
        )
        val parentCellState =
            LevelsPageElementV2State.Loaded.LevelsPageElementCellState.ParentLevelCellState(
                key = key,
                layoutInfo = LazyGridItem(
                    x = position.x,
                    y = position.y,
                    width = LazyGridItem.Value.MatchParent(fraction = 1f),
                    height = LazyGridItem.Value.Absolute(DEFAULT_CELL_HEIGHT),
                    lockHorizontally = true,
                ),
                collapsed = collapsed,
                title = cellTextValue,
                textColor = getRowColorFromColorConfig(
                    applicationId = config.applicationId.stringValue,
                    colorConfig = colorConfig,
                    colorByRowId = emptyMap(),
                    row = row,
                ),
            )
        // Only present when the level's table has a custom expanded-row page. It sits at x = 0 on
        // the header's y and is listed before the header.
        val navigationState = getParentDetailNavigationMetadata(
            row = row,
            tableId = levelConfig.tableId,
            nestedSequenceKey = nestedSequenceKey,
        )?.let {
            LevelsPageElementV2State.Loaded.LevelsPageElementCellState.NavigationCellState(
                key = getUniqueKey("$key-nav"),
                layoutInfo = LazyGridItem(
                    x = 0F,
                    y = position.y,
                    width = LazyGridItem.Value.MatchParent(fraction = 1f),
                    height = LazyGridItem.Value.Absolute(DEFAULT_CELL_HEIGHT),
                    lockHorizontally = true,
                ),
                detailPageNavigationMetadata = it,
            )
        }
        // Children reuse this row's key as their parent key and start one cell height below.
        return collapsableCellStates(collapsed, listOfNotNull(navigationState, parentCellState)) {
            cellStatesForLevel(
                childLevel,
                rows,
                key,
                position.plusY(DEFAULT_CELL_HEIGHT),
                true,
            )
        }
    }

    /**
     * Returns navigation data only when a table id is given and the element maps that table to a
     * custom expanded row with a page id; otherwise null.
     */
    private fun getParentDetailNavigationMetadata(
        row: Row,
        tableId: TableId?,
        nestedSequenceKey: RowSequenceKey?,
    ): LevelsPageElementV2State.Loaded.DetailPageNavigationMetadata? {
        return if (tableId != null) {
            (config.element.expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId?.let { detailPageId ->
                LevelsPageElementV2State.Loaded.DetailPageNavigationMetadata(
                    detailPageId = detailPageId,
                    isDetailPageArtificial = false,
                    rowId = row.id.assertModelIdType(RowId::class.java),
                    rowSequenceKey = nestedSequenceKey,
                    tableId = tableId,
                )
            }
        } else {
            null
        }
    }

    /**
     * Returns the child level's query rows, in query order, whose parent link mapping contains
     * rowId. A child linked to several parents is returned for each of them; a child level without
     * a config returns no rows.
     */
    private fun getChildRows(childLevel: Level, rowId: RowId): List<Row> {
        config.element.levelsConfig.getConfigForLevel(childLevel) ?: return emptyList()
        val childQueryModel = queryModelByLevel[childLevel]
        val childRowIds = childQueryModel?.rowIds ?: emptyList()
        // Keep only the child rows whose linked parents include this row
        return childRowIds.mapNotNull { childRowId ->
            rowsById[RowId(childRowId.value)]?.takeIf {
                val parents = parentLinkedRecordsMappingByLevel[childLevel]?.get(RowId(childRowId.value)) ?: emptySet()
                parents.contains(rowId)
            }
        }
    }

    /**
     * Lays out one leaf row as a horizontal run of value cells, one per LEVEL_1 display column
     * that exists and is not the prefix column, plus a navigation cell behind them when a custom
     * detail page exists. Rows that fail the search return no cells and are not added to a row
     * sequence.
     */
    private fun cellStatesForLeafLevelRow(
        row: Row,
        key: String,
        position: Coordinate,
        nestedChildrenCount: Int?,
    ): List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState> {
        val orderedColumnIds = orderedDisplayColumnIdsByLevel.getValue(Level.LEVEL_1)
        val match = checkRowMatchesSearch(row, orderedColumnIds)
        if (!match) return emptyList()
        return orderedColumnIds.filterNot {
            // Columns that no longer exist are skipped.
            // If the config does not render a specific prefix column, this column id is set to null
            // Prefix columns are not rendered in the cell state list because they appear in a different
            // section of the layout
            ColumnId(it.value).let { columnId ->
                val column = columnsById[columnId]
                column == null || column.id == config.prefixColumnId?.value
            }
        }.let { columnIds ->
            var coordinate = position
            // Only the first cell carries the prefix renderer, the record color, the nested child
            // count and the comment count.
            val cellValueCellStates = columnIds.mapIndexed { columnIndex, columnId ->
                val column = columnsById.getValue(ColumnId(columnId.value))
                val cellRenderer = columnTypeProviderFactory.provideColumnType(column.type)
                // Per-column text color uses conditional field coloring with this column's color
                // config.
                val cellTextColorInt = getRowColorFromColorConfig(
                    applicationId = config.applicationId.stringValue,
                    colorConfig = config.element.levelsConfig.leafLevel.columnColorConfigByColumnId?.get(columnId)?.backFillColumnId(columnId),
                    colorByRowId = emptyMap(),
                    row = row,
                    filterContext = FilterContext.ConditionalFieldColoring,
                )

                val uniqueKey = getUniqueKey("$key-${ColumnId(columnId.value)}")
                val cellState =
                    LevelsPageElementV2State.Loaded.LevelsPageElementCellState.CellValueCellState(
                        key = uniqueKey,
                        layoutInfo = LazyGridItem(
                            x = coordinate.x,
                            y = coordinate.y,
                            width = DEFAULT_CELL_WIDTH,
                            height = DEFAULT_CELL_HEIGHT,
                        ),
                        mainRenderConfig = LevelsPageElementV2State.Loaded.LevelsPageElementCellState.CellValueCellState.CellRendererConfig(
                            columnId = column.id.assertModelIdType(ColumnId::class.java),
                            row = row,
                            color = cellTextColorInt,
                            column = column,
                            tableIdToRowUnit = tableIdToRowUnit,
                            config = config,
                            columnTypeProvider = cellRenderer,
                        ),
                        prefixRenderConfig = prefixCellRendererConfigOrNull(row).takeIf { columnIndex == 0 },
                        recordColorResId = getRowColorFromColorConfig(
                            applicationId = config.applicationId.stringValue,
                            colorConfig = config.element.levelsConfig.leafLevel.colorConfigObj,
                            colorByRowId = queryModelByLevel[Level.LEVEL_1]?.colorByRowId ?: emptyMap(),
                            row = row,
                        ).takeIf { columnIndex == 0 },
                        nestedChildrenCount = nestedChildrenCount.formatCappedNonZeroCount().takeIf { columnIndex == 0 },
                        commentCount = commentCountsByLeafRowId[row.id.assertModelIdType(RowId::class.java)]?.formatCappedNonZeroCount(
                            maxValue = MAX_COMMENT_COUNT_TO_DISPLAY,
                        ).takeIf { columnIndex == 0 },
                    )
                // Each cell moves the next one right by its width, 200f.
                coordinate = coordinate.plusX(cellState.layoutInfo.width.resolve(0f))
                cellState
            }
            // Rows are registered in the LEVEL_1 sequence here, whatever level the leaf pass was
            // called for.
            val rowSequenceKey = addToRowSequence(
                Level.LEVEL_1,
                row.id.assertModelIdType(RowId::class.java),
            )
            // The navigation cell starts at x = 0 and is as wide as the right edge of the last
            // value cell, so it also covers the row's indentation. Cells starting at 56f with
            // three columns give a width of 656f.
            val navigationCellState = getLeafDetailNavigationMetadata(
                row = row,
                tableId = config.element.leafTableId,
                nestedSequenceKey = rowSequenceKey,
            )?.let {
                if (cellValueCellStates.isNotEmpty()) {
                    LevelsPageElementV2State.Loaded.LevelsPageElementCellState.NavigationCellState(
                        key = getUniqueKey("$key-nav"),
                        layoutInfo = LazyGridItem(
                            x = 0F,
                            y = position.y,
                            width = cellValueCellStates.end,
                            height = DEFAULT_CELL_HEIGHT,
                        ),
                        detailPageNavigationMetadata = it,
                    )
                } else {
                    null
                }
            }
            // The navigation cell, if any, comes before the value cells.
            listOfNotNull(navigationCellState) + cellValueCellStates
        }
    }

    /**
     * A blank search matches every row; otherwise the row is checked against the display columns
     * that exist.
     */
    private fun checkRowMatchesSearch(row: Row, orderedColumnIds: List<ColumnId>): Boolean {
        if (searchText.isNotBlank()) {
            // Display columns missing from columnsById are skipped here, as they are in
            // rendering.
            val columns = orderedColumnIds.mapNotNull { columnsById[ColumnId(it.value)] }
            return ModelUtils.checkMatch(
                row,
                columns,
                appBlanket,
                tableIdToRowUnit,
                searchText,
                columnTypeProviderFactory,
            )
        }
        return true
    }

    /**
     * Indentation grows by STANDARD_LEVEL_INDENT for each level below the root and each group
     * level, plus one base step; leaf rows add LEAF_INDENT. With a root level value of 3, a level
     * value of 1 and two group levels, a leaf gets (3 - 1 + 2 + 1) * 8f + 24f = 64f.
     */
    private fun calculateIndentation(
        level: Level,
        groupLevel: Int,
        isLeaf: Boolean,
    ): Float {
        val distance = rootLevel.level - level.level + groupLevel + 1
        val leafIndent = if (isLeaf) LEAF_INDENT else 0f
        return distance * STANDARD_LEVEL_INDENT + leafIndent
    }

    /**
     * Returns null when no prefix column is configured or it is not in columnsById; the config it
     * returns carries no color.
     */
    private fun prefixCellRendererConfigOrNull(
        row: Row,
    ): LevelsPageElementV2State.Loaded.LevelsPageElementCellState.CellValueCellState.CellRendererConfig? {
        val prefixColumnId = config.prefixColumnId ?: return null
        val prefixColumn = columnsById[prefixColumnId] ?: return null
        val prefixCellRenderer =
            columnTypeProviderFactory.provideColumnType(prefixColumn.type)
        return LevelsPageElementV2State.Loaded.LevelsPageElementCellState.CellValueCellState.CellRendererConfig(
            columnId = prefixColumn.id.assertModelIdType(ColumnId::class.java),
            row = row,
            column = prefixColumn,
            tableIdToRowUnit = tableIdToRowUnit,
            config = config,
            columnTypeProvider = prefixCellRenderer,
        )
    }

    /**
     * Same lookup as getParentDetailNavigationMetadata, but the table id is always present.
     */
    private fun getLeafDetailNavigationMetadata(
        row: Row,
        tableId: TableId,
        nestedSequenceKey: RowSequenceKey?,
    ): LevelsPageElementV2State.Loaded.DetailPageNavigationMetadata? {
        return (config.element.expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId?.let { detailPageId ->
            LevelsPageElementV2State.Loaded.DetailPageNavigationMetadata(
                detailPageId = detailPageId,
                isDetailPageArtificial = false,
                rowId = row.id.assertModelIdType(RowId::class.java),
                rowSequenceKey = nestedSequenceKey,
                tableId = tableId,
            )
        }
    }

    /**
     * Creates the level's builder on first use, identified by the nav entry, the element id and
     * the level number, and returns the key for this row's place in that sequence.
     */
    private fun addToRowSequence(level: Level, rowId: RowId): RowSequenceKey {
        val builder = rowSequenceBuildersByLevel.getOrPut(level) {
            RowSequenceBuilder(
                navEntryIdentifier = navEntryIdentifier,
                pageElementId = config.element.id.stringValue,
                discriminator = level.level.toString(),
            )
        }
        return builder.addElement(rowId)
    }

    /**
     * A key is collapsed when the collapsed-by-default setting applies XOR the key is in
     * collapseKeys, and the setting is ignored while there is search text. With collapsedByDefault
     * true and no search, a key in collapseKeys is expanded; with search text, the same key is
     * collapsed.
     */
    private fun String.isCollapsed() =
        config.element.levelsConfig.collapsedByDefault.and(searchText.isBlank()).xor(collapseKeys.contains(this))

    companion object {

        /** base height for row or column header */
        private const val DEFAULT_CELL_HEIGHT = 44f
        // Height of a column header row; leaf rows start this far below the headers.
        private const val COLUMN_TITLE_CELL_HEIGHT = 40f

        /** width for cells in levels page element */
        private const val DEFAULT_CELL_WIDTH = 200f

        /** here leaf indent refers to leaf-level records being indented further than levels higher than them */
        private const val LEAF_INDENT = 24f

        /** goes with [calculateIndentation]. base indent number for each ancestor level */
        private const val STANDARD_LEVEL_INDENT = 8f
    }
}

/**
 * Null group keys sort before non-null ones and two nulls are equal; two non-null keys are
 * compared by the column's data provider.
 */
internal fun compareGroupKeys(
    groupKey1: GroupKey<*>?,
    groupKey2: GroupKey<*>?,
    groupingColumnDataProvider: ColumnDataProvider<*>,
    groupingColumn: Column,
    appBlanket: AppBlanket,
): Int {
    return when {
        groupKey1 == null && groupKey2 == null -> 0
        groupKey1 == null -> -1
        groupKey2 == null -> 1
        else -> groupingColumnDataProvider.compareGroupKey(
            groupKey1 = groupKey1,
            groupKey2 = groupKey2,
            typeOptions = groupingColumn.typeOptions,
            appBlanket = appBlanket,
            comparisonContext = ComparisonContext(),
        )
    }
}

/**
 * Returns the sources with the search text cleared from each entry.
 */
internal fun stripQueryContainerSourcesByIdSearchText(
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
): Map<PageElementOutputId, QueryContainerSources> =
    queryContainerSourcesById.mapValues { (_, queryContainerSources) -> queryContainerSources.stripSearchText() }

/**
 * Returns the sources with the search text cleared from each entry.
 */
internal fun stripQueryContainerSourcesByLevelSearchText(
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
): Map<Level, QueryContainerSources> =
    queryContainerSourcesByLevel.mapValues { (_, queryContainerSources) -> queryContainerSources.stripSearchText() }

/**
 * Returns a copy of these sources without search text.
 */
private fun QueryContainerSources.stripSearchText(): QueryContainerSources =
    copy(
        searchText = null,
    )

/**
 * Lowest edge of the cells, with heights resolved against a parent size of 0f; an empty list gives
 * 0f. Callers use it as the y for the next block.
 */
internal val List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>.bottom: Float
    get() = maxOfOrNull { cellState -> cellState.layoutInfo.y + cellState.layoutInfo.height.resolve(0f) }
        ?: 0f

/**
 * Right edge of the cells, resolved the same way; an empty list gives 0f.
 */
internal val List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>.end: Float
    get() = maxOfOrNull { cellState -> cellState.layoutInfo.x + cellState.layoutInfo.width.resolve(0f) }
        ?: 0f

/**
 * Single-header form of the overload below.
 */
internal fun collapsableCellStates(
    collapsed: Boolean,
    headerCell: LevelsPageElementV2State.Loaded.LevelsPageElementCellState,
    children: () -> List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
) = collapsableCellStates(
    collapsed,
    listOf(headerCell),
    children,
)

/**
 * Header cells are always returned; children follow them only when expanded. Because the children
 * are built in both cases, the keys, assigned rows and row sequences they record exist even for
 * collapsed blocks, which keeps rows under collapsed parents out of the unassigned groups.
 */
internal fun collapsableCellStates(
    collapsed: Boolean,
    headerCells: List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
    children: () -> List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
) = when(collapsed) {
    true -> {
        // The children are still evaluated when collapsed; only the header cells are returned.
        children()
        headerCells
    }
    false -> headerCells + children()
}
