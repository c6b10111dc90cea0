package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.vislist.group.GroupKey

private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99

internal fun compareGroupKeys(
    groupKey1: GroupKey<*>?,
    groupKey2: GroupKey<*>?,
    groupingColumnDataProvider: ColumnDataProvider<*>,
    groupingColumn: Column,
    appBlanket: AppBlanket,
): Int {
    // Null group keys sort before every non-null key, and two nulls compare equal, so the data
    // provider only ever compares two non-null keys.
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
 * This is the lowest edge of any cell, using y plus the height resolved with a 0 fallback. For
 * cells at y=0 with height 40 and y=40 with height 30, it returns 70. An empty list gives 0.
 */
internal val List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>.bottom: Float
    get() = maxOfOrNull { cellState -> cellState.layoutInfo.y + cellState.layoutInfo.height.resolve(0f) }
        ?: 0f

/**
 * This is the rightmost edge of any cell, x plus the width resolved with a 0 fallback. An empty
 * list gives 0.
 */
internal val List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>.end: Float
    get() = maxOfOrNull { cellState -> cellState.layoutInfo.x + cellState.layoutInfo.width.resolve(0f) }
        ?: 0f

/**
 * This is a convenience overload for a section with a single header cell.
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

internal fun collapsableCellStates(
    collapsed: Boolean,
    headerCells: List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
    children: () -> List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
) = when(collapsed) {
    true -> {
        // The children are still evaluated when collapsed; only the header cells are returned.
        children()
        // Only the header cells are returned, but children() is still invoked, so any side effects
        // it has happen whether or not the section is collapsed.
        headerCells
    }
    // When expanded, the header cells come before the children, which keeps them in display order.
    false -> headerCells + children()
}
