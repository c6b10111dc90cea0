package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.Sort
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiViewCreatedPayload

/**
 * Merges a realtime view payload into an existing client-side view model (or into a default view if there is
 * none) to get the new client-side app view model.
 */
fun ApiViewCreatedPayload.mergeWithExistingView(
    parentTableId: String,
    existingView: AirtableView?
): AirtableView {
    // Without an existing view, fields the payload does not carry keep the defaults of a fresh
    // AirtableView; with one, those fields keep their current values.
    val viewAgnostic = existingView ?: AirtableView()
    // dateColumnRangeCount depends only on this count, so a calendar with an empty range list
    // still counts as having no calendar.
    val numCalendarDateRanges = metadata?.calendar?.valueOrNull()?.dateColumnRanges?.size ?: 0
    return viewAgnostic.copy(
        id = id,
        tableId = parentTableId,
        name = name,
        type = type,
        personalForUserId = personalForUserId,
        description = description,
        columnOrder = columnOrder.map {
            toAppModel(it)
        },
        sorts = SortConfig(
            sortSet = lastSortsApplied?.sortSet?.map {
                // A missing sort payload produces an empty, mutable sort list with auto-sort off
                // rather than a null config.
                Sort(
                    id = it.id,
                    ascending = it.ascending,
                    columnId = it.columnId,
                )
            }.orEmpty().toMutableList(),
            shouldAutoSort = lastSortsApplied?.shouldAutoSort == true,
        ),
        filterConfig = filters?.let {
            // An absent filter payload becomes an empty AND filter, so callers never see null
            // filters from this path.
            FilterConfig(
                conjunction = Conjunction.get(it.conjunction.value),
                filterList = it.filterSet.map { filter ->
                    toAppModel(filter)
                }
            )
        } ?: FilterConfig(Conjunction.AND, emptyList()),
        groupLevelsCollection = groupLevels.map {
            GroupLevel(
                id = it.id,
                columnId = it.columnId,
                order = it.order.value,
            )
        },
        lock = lock?.let {
            // Any lock in the payload marks the view locked, keeping its description; no lock
            // payload clears the lock.
            ViewLock(
                isLocked = true,
                description = it.description
            )
        },
        webVisibleRowIds = rowOrder.filter { it.visibility }.map { it.rowId },
        frozenColumnCount = frozenColumnCount ?: 0,
        coverColumnId = metadata?.coverMetadata?.coverColumnId?.valueOrNull(),
        coverFitType = metadata?.coverMetadata?.coverFitType?.valueOrNull()?.value,
        dateColumnRanges = metadata?.calendar
            ?.valueOrNull()
            ?.dateColumnRanges
            ?.map { toAppModel(it) },
        dateColumnRangeCount = numCalendarDateRanges,
    )
}
