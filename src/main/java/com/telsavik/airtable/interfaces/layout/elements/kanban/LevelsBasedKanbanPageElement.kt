/*
 * Renders a kanban element by converting it into a single-level levels element and passing that to
 * LevelsPageElement. The conversion puts the kanban query at LEVEL_1 and uses the visible columns
 * as leaf display columns. The manual sort column becomes at most one ascending sort, and the
 * grouping column becomes at most one ascending group level. Hiding empty stacks maps to hiding
 * empty parents, and expanded-row settings are keyed by the query's source table.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.GroupLevelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElement
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.GroupLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.http.models.query.ApiQuerySortSpec

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders kanban pages that are backed by levels query models.
 */
@Composable
fun LevelsBasedKanbanPageElement(
    element: PageElement.Kanban,
    modifier: Modifier = Modifier
) {
    // Keyed on element, so the conversion, including its generateGroupLevelId call, runs again
    // only when the element changes rather than on every recomposition.
    val levels = remember(element) { element.asLevelsPageElement() }
    // The sentry tag is applied before the caller's modifier, which is chained on with then.
    LevelsPageElement(
        element = levels,
        modifier = Modifier
            .sentryTag("LevelsBasedKanbanPageElement")
            .then(modifier)
    )
}

/**
 * A null manualSortColumnId gives no sorts, and a null groupingColumnId gives no group levels, so
 * the leaf rows are shown ungrouped.
 */
private fun PageElement.Kanban.asLevelsPageElement(): PageElement.Levels {
    return PageElement.Levels(
        id = id,
        queryByLevel = mapOf(Level.LEVEL_1 to query),
        editability = editability,
        leafTableId = query.source.tableId,
        sourceLevel = Level.LEVEL_1,
        levelsConfig = LevelsConfig(
            leafLevel = LeafLevelConfig(
                allOrderedDisplayColumnIds = visibleColumnIds,
                emptyList(),
                null,
                null,
                sorts = listOfNotNull(
                    manualSortColumnId?.let { ApiQuerySortSpec(columnId = it, ascending = true) }
                ),
                emptyMap(),
                null,
                emptyMap(),
                null,
                null,
                null,
                groupLevels = listOfNotNull(
                    groupingColumnId?.let {
                        // The stack order comes from this ascending group level and not from any
                        // choice order.
                        GroupLevelConfig(
                            id = AirtableElementUtils.generateGroupLevelId().assertModelIdType<GroupLevelId>(),
                            columnId = it,
                            order = GroupLevelConfig.GroupLevelOrder.ASCENDING
                        )
                    }
                )
            ),
            false,
            emptyList<ParentLevelConfig>(),
            shouldHideEmptyParents = stackConfig?.shouldHideEmptyStacks == true
        ),
        expandedRowByTableId = mapOf(query.source.tableId to expandedRow),
        isReadOnly = isReadOnly
    )
}
