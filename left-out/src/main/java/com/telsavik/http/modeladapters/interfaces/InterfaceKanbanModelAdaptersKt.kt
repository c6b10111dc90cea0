/*
 * Converts an API kanban page element and its stack config into the app's models. Required fields
 * are copied, while optional ones are unwrapped and converted only when present.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.kanban.KanbanStackConfig
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig

/**
 * colorConfig, editability and expandedRow use toAppModel extensions defined elsewhere in the
 * modeladapters package. The other optional ids are only unwrapped, so they stay nullable.
 */
fun ApiPageElement.Kanban.toAppModel(): PageElement.Kanban = PageElement.Kanban(
    id = id,
    isReadOnly = isReadOnly,
    query = query,
    visibleColumnIds = visibleColumnIds,
    colorConfig = valueOrNull(colorConfig)?.toAppModel(),
    coverColumnId = valueOrNull(coverColumnId),
    manualSortColumnId = valueOrNull(manualSortColumnId),
    editability = valueOrNull(editability)?.toAppModel(),
    expandedRow = valueOrNull(expandedRow)?.toAppModel(),
    groupingColumnId = valueOrNull(groupingColumnId),
    stackConfig = valueOrNull(stackConfig)?.toAppModel(),
)

/**
 * A missing shouldHideEmptyStacks becomes false, so empty stacks are shown unless the API says
 * otherwise.
 */
fun ApiKanbanStackConfig.toAppModel(): KanbanStackConfig = KanbanStackConfig(
    shouldHideEmptyStacks = valueOrNull(shouldHideEmptyStacks) ?: false,
)
