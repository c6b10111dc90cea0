/*
 * Turns a calendar page element's table rows into a calendar view state. Rows are first narrowed
 * by the search query, if there is one. When no rows remain, an empty state is returned, with a
 * message chosen from the search and filter context. Otherwise the injected row-state builder
 * produces per-row states, and this class derives from them the scheduled and unscheduled split,
 * the rows grouped by date, the day index and the initial date. One RowSequenceBuilder is created
 * per call, handed to the row-state builder, and built only at the end, so the sequence holds
 * whatever that builder added.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayViewModalNavArgs
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDefaultPosition
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarPosition
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject

/**
 * Builds the [CalendarPageElementState] model for a calendar element, converting
 * underlying table [Row] data into the calendar's row states.
 */
@Reusable
internal class CalendarPageElementViewStateBuilder @Inject constructor(
  private val calendarPageElementRowStateBuilder: CalendarPageElementRowStateBuilder,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
) {
  /**
   * Invoke to build the view state calendar page element data
   */
  operator fun invoke(
    pageElement: PageElement.Calendar,
    searchQuery: String?,
    entryIdentifier: String,
    applicationId: ApplicationId,
    pageId: PageId,
    pageBundleId: PageBundleId,
    rows: List<Row>,
    columnsById: Map<ColumnId, Column>,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    queryModel: QueryModel.Loaded,
    querySpec: ApiQuerySpec,
    userSelectedDisplayMode: CalendarDisplayMode?,
    colorByRowId: Map<RowId, String>
  ): CalendarPageElementState {
    // The explicit null check smart-casts the query to String for filterResults; a null or empty
    // query keeps every row unfiltered.
    val filteredRows = if (searchQuery != null && searchQuery.isNotNullOrEmpty()) {
      filterResults(
        rows = rows,
        pageElement = pageElement,
        searchQuery = searchQuery,
        appBlanket = appBlanket,
        columnsById = columnsById,
        tableIdToRowUnit = tableIdToRowUnit,
      )
    } else rows

    // This covers both a source list that was empty and a search that matched nothing.
    if (filteredRows.isEmpty()) {
      return buildEmptyState(
        tableIdToRowUnit = tableIdToRowUnit,
        queryModel = queryModel,
        querySpec = querySpec,
        searchQuery = searchQuery,
      )
    }

    // The builder is keyed by the entry identifier and the element id, and it must be filled by
    // the row-state builder below before build() is called in the returned state.
    val rowSequenceBuilder = RowSequenceBuilder(entryIdentifier, pageElement.id.stringValue)

    val calendarPageElementRowStateById = calendarPageElementRowStateBuilder.invoke(
      applicationId = applicationId.stringValue,
      pageElement = pageElement,
      rows = filteredRows,
      appBlanket = appBlanket,
      tableIdToRowUnit = tableIdToRowUnit,
      pageId = pageId,
      pageBundleId = pageBundleId,
      columnsById = columnsById,
      rowSequenceBuilder = rowSequenceBuilder,
      colorByRowId = colorByRowId,
    )

    // Unscheduled rows are every key that is not the composite id of a scheduled row. Scheduled
    // rows with a null start date are grouped under today. toSortedMap orders the dates ascending,
    // which getDefaultDate relies on when it takes the first and last keys.
    val scheduledRows = calendarPageElementRowStateById.values.filter { it.isScheduled }
    val scheduledRowIds = scheduledRows.map { it.compositeRowId }.toSet()
    val unscheduledRowIds = calendarPageElementRowStateById.keys - scheduledRowIds
    val scheduledRowsByDate = scheduledRows.groupBy { it.startDate?.toLocalDate() ?: LocalDate.now() }.mapValues { it.value.map { it.compositeRowId } }.toSortedMap()
    val rowToDayIndex = scheduledRows.mapRowToDayIndex()
    // These are the keys of the map returned by mapRowToDayIndex, in that map's iteration order.
    val daysWithEntries = rowToDayIndex.keys.toList()

    // A display mode selected by the user takes precedence over the element's configured one.
    val defaultDisplayMode = userSelectedDisplayMode ?: pageElement.displayMode
    val calculatedDefaultDate = getDefaultDate(pageElement.defaultPosition, scheduledRowsByDate)
    // This value is passed through as resetInitialDateOnChange.
    val shouldUseDefaultDateOnlyOnVisit = pageElement.defaultPosition.shouldSetForAllVisits

    // isSearching is true for any non-null query, including an empty one that caused no filtering.
    return CalendarPageElementState.Content(
      entryIdentifier = entryIdentifier,
      rowsById = calendarPageElementRowStateById,
      unscheduledEventRowIds = unscheduledRowIds.toList(),
      eventsSortedForMonthlyView = daysWithEntries,
      rowToDayIndexMap = rowToDayIndex,
      eventsGroupedByStartDate = scheduledRowsByDate,
      calendarViewMode = defaultDisplayMode,
      initialDate = calculatedDefaultDate,
      resetInitialDateOnChange = shouldUseDefaultDateOnlyOnVisit,
      isSearching = searchQuery != null,
      calendarDayViewModalNavArgs = CalendarDayViewModalNavArgs(
        pageElementId = pageElement.id,
        apiQuerySpec = querySpec,
        applicationId = applicationId,
        entryIdentifier = entryIdentifier,
        date = getDefaultDate(pageElement.defaultPosition, scheduledRowsByDate),
        pageBundleId = pageBundleId,
        pageId = pageId
      ),
      rowSequence = rowSequenceBuilder.build()
    )
  }

  private fun buildEmptyState(
    tableIdToRowUnit: Map<String, RowUnit>,
    queryModel: QueryModel.Loaded,
    querySpec: ApiQuerySpec,
    searchQuery: String?
  ): CalendarPageElementState {
    // Tables with no entry in the unit map fall back to RECORD wording.
    val rowUnit = tableIdToRowUnit[queryModel.tableId.value] ?: RowUnit.RECORD

    // Messages are checked in precedence order: a search miss first, then active filters, then a
    // truly empty table. The search message carries the query as its only argument.
    return if (searchQuery.isNotNullOrEmpty()) {
      CalendarPageElementState.Empty(
        message = RowUnitStringsResource.INTERFACE_NO_SEARCH_MATCHES,
        rowUnit = rowUnit,
        messageArgs = listOfNotNull(searchQuery),
      )
    } else if (querySpec.filters?.filterSet?.isNotEmpty() == true) {
      // This message is used only when the query spec has a non-empty filter set; null filters
      // count as no filters.
      CalendarPageElementState.Empty(
        message = RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED,
        rowUnit = rowUnit,
      )
    } else {
      CalendarPageElementState.Empty(
        message = RowUnitStringsResource.INTERFACES_NO_RECORDS_PRESENT,
        rowUnit = rowUnit,
      )
    }
  }

  private fun getDefaultDate(
    defaultPosition: CalendarDefaultPosition,
    scheduledRowsByDate: Map<LocalDate, List<CalendarCompositeRowId>>,
  ): LocalDate {
    // The result is the date the calendar opens on; every branch falls back to today when it has
    // nothing better.
    return when (defaultPosition.position) {
      CalendarPosition.CURRENT_DATE -> {
        LocalDate.now()
      }

      // Dates equal to today count as upcoming because isBefore is false for them. For example,
      // with keys for yesterday, tomorrow and next week, the first upcoming key is tomorrow. With
      // only past keys, the latest past date is used. With no keys at all, the result is today.
      CalendarPosition.RECORD_CLOSEST_TO_CURRENT_DATE -> {
        // Find record closest to current date
        val futureDates = scheduledRowsByDate.filterKeys { !it.isBefore(LocalDate.now()) }
        val closestFutureDate = futureDates.keys.firstOrNull()
        if (closestFutureDate != null) {
          closestFutureDate
        } else {
          // No future records, use last available date
          scheduledRowsByDate.keys.lastOrNull() ?: LocalDate.now()
        }
      }

      // EXACT_DATE uses the configured date, or today when none is set.
      CalendarPosition.EXACT_DATE -> {
        defaultPosition.date ?: LocalDate.now()
      }
    }
  }

  private fun filterResults(
    rows: List<Row>,
    pageElement: PageElement.Calendar,
    searchQuery: String,
    appBlanket: AppBlanket?,
    columnsById: Map<ColumnId, Column>,
    tableIdToRowUnit: Map<String, RowUnit>
  ): List<Row> {
    // A row is kept when ModelUtils.checkMatch matches the query against its visible columns.
    // Visible column ids are resolved inside the lambda, so this lookup is repeated for each row,
    // and ids missing from columnsById are dropped rather than failing.
    return rows.filter { row ->
      ModelUtils.checkMatch(
        row = row,
        visibleColumns = pageElement.allVisibleColumns().mapNotNull { columnId ->
          columnsById[columnId]
        },
        appBlanket = appBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
        searchQuery = searchQuery,
        columnTypeProviderFactory = columnTypeProviderFactory
      )
    }
  }
}
