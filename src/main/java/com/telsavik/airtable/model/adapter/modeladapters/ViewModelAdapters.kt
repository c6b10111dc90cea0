/*
 * Converts HTTP API view models into client-side app view models. The main converter merges a
 * view's schema with its optional read data: read data supplies most fields, while the schema
 * supplies identity and serves as the fallback for description and lock. Once the view is built,
 * recalculateVisList runs on it using the caller's columns, rows and app blanket. The smaller
 * converters below handle sections, date ranges, filters, group levels, sorts and locks, and the
 * main converter calls them.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Sort
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.http.models.ApiAirtableViewForTableSchema
import com.telsavik.http.models.ApiAirtableViewReadData
import com.telsavik.http.models.ApiDateColumnRange
import com.telsavik.http.models.ApiFiltersObj
import com.telsavik.http.models.ApiGroupLevel
import com.telsavik.http.models.ApiLastSortsApplied
import com.telsavik.http.models.ApiViewLock
import com.telsavik.http.models.ApiViewSection
import com.telsavik.http.models.common.valueOrNull

/**
 * With no viewData, the view gets an empty column order, zero frozen columns, no visible row ids,
 * and null sorts, filters and group levels. Because filters are reached through a safe call, a
 * missing filters value gives null here rather than the AND default that ApiFiltersObj?.toAppModel
 * returns for a null receiver.
 */
fun toAppModel(
    dataProviderFactory: ColumnDataProviderFactory,
    columnDataProviderTools: ColumnDataProviderTools,
    parentTableId: String,
    columns: List<Column>,
    rows: List<Row>,
    viewSchema: ApiAirtableViewForTableSchema,
    viewData: ApiAirtableViewReadData?,
    appBlanket: AppBlanket?,
): AirtableView {
    // Only calendars with at least one date range count, so an empty range list reads as no
    // calendar.
    val num_dateRanges = viewData?.metadata?.valueOrNull()?.calendar?.valueOrNull()?.dateColumnRanges?.size ?: 0
    // isPartialView is always false on this path. For the lock, the schema's lock is used only
    // when viewData or its lock field is null. A read-data lock wrapper that is present but holds
    // no value still wins, and the view then gets no lock.
    return AirtableView(
        id = viewSchema.id,
        tableId = parentTableId,
        name = viewSchema.name,
        type = viewSchema.type.valueOrNull()?.value ?: "",
        personalForUserId = viewSchema.personalForUserId.valueOrNull(),
        description = viewData?.description?.valueOrNull() ?: viewSchema.description.valueOrNull(),
        columnOrder = viewData?.columnOrder?.map { toAppModel(it) }?.toMutableList() ?: mutableListOf(),
        sorts = viewData?.lastSortsApplied?.valueOrNull()?.toAppModel(),
        filterConfig = viewData?.filters?.valueOrNull()?.toAppModel(),
        groupLevelsCollection = viewData?.groupLevels?.valueOrNull()?.map { it.toAppModel() },
        lock = (viewData?.lock ?: viewSchema.lock).valueOrNull()?.toAppModel(),
        frozenColumnCount = viewData?.frozenColumnCount ?: 0,
        coverColumnId = viewData?.metadata?.valueOrNull()?.coverMetadata?.coverColumnId?.valueOrNull(),
        coverFitType = viewData?.metadata?.valueOrNull()?.coverMetadata?.coverFitType?.valueOrNull()?.value,
        dateColumnRanges = viewData?.metadata?.valueOrNull()?.calendar?.valueOrNull()?.dateColumnRanges?.map {
            toAppModel(it)
        },
        dateColumnRangeCount = num_dateRanges,
        webVisibleRowIds = viewData?.rowOrder?.valueOrNull()?.filter { it.visibility }?.map { it.rowId } ?: emptyList(),
        isPartialView = false,
    ).apply {
        // Runs inside apply after every constructor field is set, so the returned view already
        // carries the recalculated state.
        recalculateVisList(
            dataProviderFactory = dataProviderFactory,
            columnDataProviderTools = columnDataProviderTools,
            columns = columns,
            rows = rows,
            appBlanket = appBlanket
        )
    }
}

fun toAppModel(viewSection: ApiViewSection): ViewSection {
    return ViewSection(
        id = viewSection.id,
        name = viewSection.name,
        viewOrder = viewSection.viewOrder,
        pinnedForUserId = viewSection.pinnedForUserId
    )
}

/**
 * Only startColumnId is required; the end column, label and color unwrap to null when absent.
 */
fun toAppModel(dateColumnRange: ApiDateColumnRange): DateColumnRange {
    return DateColumnRange(
        startColumnId = dateColumnRange.startColumnId,
        endColumnId = dateColumnRange.endColumnId.valueOrNull(),
        label = dateColumnRange.label.valueOrNull(),
        color = dateColumnRange.color.valueOrNull(),
    )
}

/**
 * The return type is nullable, but this never returns null. A null receiver becomes an AND
 * conjunction with an empty filter list.
 */
fun ApiFiltersObj?.toAppModel(): FilterConfig? {
    if (this == null) {
        return FilterConfig(Conjunction.AND, emptyList())
    }
    return FilterConfig(
        conjunction = Conjunction.get(this.conjunction.value),
        filterList = this.filterSet.map { toAppModel(it) }
    )
}

fun ApiGroupLevel.toAppModel(): GroupLevel {
    return GroupLevel(
        id = this.id,
        columnId = this.columnId,
        order = this.order.value,
    )
}

/**
 * The sorts are copied into a mutable list so that callers can edit them. A null shouldAutoSort
 * reads as false.
 */
fun ApiLastSortsApplied.toAppModel(): SortConfig {
    return SortConfig(
        sortSet = this.sortSet.map {
            Sort(
                id = it.id,
                ascending = it.ascending,
                columnId = it.columnId,
            )
        }.toMutableList(),
        shouldAutoSort = this.shouldAutoSort ?: false,
    )
}

/**
 * Any lock object marks the view locked, keeping its description.
 */
fun ApiViewLock.toAppModel(): ViewLock {
    return ViewLock(
        isLocked = true,
        description = this.description
    )
}
