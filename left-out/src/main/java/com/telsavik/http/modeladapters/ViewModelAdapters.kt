/*
 * Turns view data from HTTP responses into app view models. Each small toAppModel extension maps
 * one piece of a response, such as sections, date ranges, filters, group levels, sorts or a lock.
 * The top-level toAppModel puts those pieces together into an AirtableView, then has the view
 * rebuild its visible list from the table's columns and rows. Optional fields pass through
 * valueOrNull, and missing view data falls back to the schema or to fixed defaults.
 */
package com.telsavik.http.modeladapters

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

fun ApiViewSection.toAppModel(): ViewSection {
    return ViewSection(
        id = this.id,
        name = this.name,
        viewOrder = this.viewOrder,
        pinnedForUserId = this.pinnedForUserId
    )
}

/**
 * Only startColumnId is copied directly; the end column, label and color go through valueOrNull.
 */
fun ApiDateColumnRange.toAppModel(): DateColumnRange {
    return DateColumnRange(
        startColumnId = this.startColumnId,
        endColumnId = this.endColumnId.valueOrNull(),
        label = this.label.valueOrNull(),
        color = this.color.valueOrNull(),
    )
}

/**
 * A null filter object gives an AND config with no filters instead of null, so callers always get
 * a config.
 */
fun ApiFiltersObj?.toAppModel(): FilterConfig {
    if (this == null) {
        return FilterConfig(Conjunction.AND, emptyList())
    }
    val conjunction = Conjunction.get(this.conjunction.value)
    val filterSet = this.filterSet.map { it.toAppModel() }
    return FilterConfig(
        conjunction = conjunction,
        filters = filterSet
    )
}

/**
 * The direction is the raw value of the response's order field.
 */
fun ApiGroupLevel.toAppModel(): GroupLevel {
    return GroupLevel(
        id = this.id,
        columnId = this.columnId,
        direction = this.order.value
    )
}

/**
 * A missing shouldAutoSort becomes false, and the sorts are copied into a mutable list.
 */
fun ApiLastSortsApplied.toAppModel(): SortConfig {
    return SortConfig(
        sortSet = this.sortSet.map { apiSort ->
            Sort(
                id = apiSort.id,
                ascending = apiSort.ascending,
                columnId = apiSort.columnId
            )
        }.toMutableList(),
        shouldAutoSort = this.shouldAutoSort ?: false,
    )
}

/**
 * Builds the full view from the schema and the optional read data; when viewData is null, most
 * fields end up empty, null, zero or taken from the schema.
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
    // Without view data the column order starts as an empty mutable list.
    val mutableColumnOrder = viewData?.columnOrder?.map { it.toAppModel() }?.toMutableList() ?: mutableListOf()
    val sorts = viewData?.lastSortsApplied?.valueOrNull()?.toAppModel()
    val filters = viewData?.filters?.valueOrNull()?.toAppModel()
    val groupLevels = viewData?.groupLevels
        ?.valueOrNull()
        ?.map { it.toAppModel() }

    // A lock from view data wins; the schema's lock is used only when viewData or its lock field
    // is null.
    val lockData = viewData?.lock ?: viewSchema.lock
    val lock = lockData.valueOrNull()?.let {
        it.toAppModel()
    }

    // With no view data or no frozen count, no columns are frozen.
    val frozenColumnCount = viewData?.frozenColumnCount ?: 0
    val coverColumnId = viewData?.metadata?.valueOrNull()?.coverMetadata?.coverColumnId?.valueOrNull()
    val coverFitType = viewData?.metadata?.valueOrNull()?.coverMetadata?.coverFitType?.valueOrNull()?.value
    val dateColumnRanges = viewData?.metadata?.valueOrNull()?.calendar?.valueOrNull()?.dateColumnRanges?.map { it.toAppModel() }
    // This is true only for a non-null, non-empty list, so a calendar with zero ranges reads as
    // having none.
    val hasDateColumnRanges = dateColumnRanges != null && dateColumnRanges.isNotEmpty()

    // The type falls back to an empty string, and the description prefers view data over the
    // schema. Only row-order entries with visibility true are kept, in order: [(a, true), (b,
    // false)] gives [a].
    val airtableViewModel = AirtableView(
        viewId = viewSchema.id,
        parentTableId = parentTableId,
        viewName = viewSchema.name,
        type = viewSchema.type.valueOrNull()?.value ?: "",
        personalForUserId = viewSchema.personalForUserId.valueOrNull(),
        description = viewData?.description?.valueOrNull() ?: viewSchema.description.valueOrNull(),
        allColumnsInViewOrder = mutableColumnOrder,
        lastSortsApplied = sorts,
        filters = filters,
        groupLevelList = groupLevels,
        lock = lock,
        unfilteredRowIdsFromOrder = viewData?.rowOrder?.valueOrNull()?.filter { it.visibility }?.map { it.rowId } ?: emptyList(),
        frozenColumnCount = frozenColumnCount,
        coverColumnId = coverColumnId,
        coverFitType = coverFitType,
        dateColumnRanges = dateColumnRanges,
        hasDateColumnRanges = hasDateColumnRanges,
        canFilter = true,
    )

    // The visible list is rebuilt here, after construction, from the table's columns and rows; the
    // view is returned only after this step.
    airtableViewModel.recalculateVisList(
        dataProviderFactory = dataProviderFactory,
        columnDataProviderTools = columnDataProviderTools,
        columnsInTable = columns,
        tableRows = rows,
        appBlanket = appBlanket,
    )

    return airtableViewModel
}

/**
 * Any lock object maps to a locked view; an absent lock becomes a null lock in the view builder
 * above.
 */
fun ApiViewLock.toAppModel(): ViewLock {
    return ViewLock(
        isLocked = true,
        description = this.description,
    )
}
