/*
 * Reads the active session's view and table to build calendar data: the view's date column ranges,
 * and events for row and range pairs whose start cell converts to a date-time. Both event methods
 * resolve the primary column and its type provider once, then pass each row and range pair to
 * getEventInfoForRow, which fetches columns and the row from the table data manager and converts
 * cells through the date type provider. A missing active component, view, column or row gives an
 * empty list, false or null, not an exception. Nothing is cached, so each call rereads session
 * state.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.DateRangeInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.dagger.TableComponent
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.model.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider

import java.time.ZonedDateTime

import javax.inject.Inject

/**
 * Implementation of CalendarRepository that builds date range and event data
 * for the active calendar view.
 */
class CalendarRepositoryImpl @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory
) : CalendarRepository {

    override fun getDateRangeInfos(): List<DateRangeInfo> {
        // Maps each range of the active view one-to-one, and gives an empty list when there is no
        // view or its ranges are null.
        return mobileSessionManager.activeView?.dateColumnRanges?.map { dateColumnRange ->
            DateRangeInfo(
                startColumnId = dateColumnRange.startColumnId,
                endColumnId = dateColumnRange.endColumnId,
                label = dateColumnRange.label
            )
        } ?: emptyList()
    }

    override fun getDateColumnRanges(): List<DateColumnRange> {
        return mobileSessionManager.activeView?.dateColumnRanges ?: emptyList()
    }

    override fun getEventInfosForRow(rowId: String): List<EventInfo> {
        val activeComponent = mobileSessionManager.activeTableComponent ?: return emptyList()
        // Without a primary column no title can be built, so the row gets no events at all.
        val primaryColumn = activeComponent.tableDataManager().getColumn(activeComponent.table().primaryColumnId) ?: return emptyList()
        val primaryColumnFieldProvider = columnTypeProviderFactory.provideColumnType(primaryColumn.type)
        val dateRangeInfos = getDateRangeInfos()
        // mapNotNull drops ranges whose start column or start value is missing, so a row with two
        // ranges where only one has a start date yields one event.
        return dateRangeInfos.mapNotNull { dateRangeInfo ->
            getEventInfoForRow(activeComponent, rowId, primaryColumn, dateRangeInfo, primaryColumnFieldProvider)
        }
    }

    override fun getEventInfoForCurrentView(): List<EventInfo> {
        val activeComponent = mobileSessionManager.activeTableComponent ?: return emptyList()
        val activeView = mobileSessionManager.activeView ?: return emptyList()
        val visibleRowIds: List<String> = activeView.visibleRowIds.orEmpty().toList()
        // The count and the list are checked separately, and either a zero count or a null list
        // ends with no events.
        if (activeView.dateColumnRangeCount == 0 || activeView.dateColumnRanges == null) {
            // View has no date ranges configured
            return emptyList()
        }
        val primaryColumn = activeComponent.tableDataManager().getColumn(activeComponent.table().primaryColumnId) ?: return emptyList()
        val primaryColumnFieldProvider = columnTypeProviderFactory.provideColumnType(primaryColumn.type)
        // Ranges are reread for each visible row, so 3 visible rows and 2 ranges give at most 6
        // events, grouped by row in visible-row order.
        return visibleRowIds.flatMap { rowId ->
            val dateRangeInfos = getDateRangeInfos()
            dateRangeInfos.mapNotNull { dateRangeInfo ->
                getEventInfoForRow(activeComponent, rowId, primaryColumn, dateRangeInfo, primaryColumnFieldProvider)
            }
        }
    }

    override fun doesTableHaveValidCalendarData(): Boolean {
        val activeTable = mobileSessionManager.activeTable ?: return false
        // Needs at least one row, a configured view and some non-empty date cell; null rows give
        // false through the == true comparison.
        return activeTable.rows?.isNotEmpty() == true && isViewConfigured() && hasAnyDateRecords()
    }

    override fun isViewConfigured(): Boolean {
        val activeView = mobileSessionManager.activeView ?: return false
        // Only the count is checked here, not whether the ranges list is null.
        return activeView.dateColumnRangeCount > 0
    }

    private fun hasAnyDateRecords(): Boolean {
        val activeTable = mobileSessionManager.activeTable ?: return false
        val dateRangeInfos = getDateRangeInfos()
        // Gathers start and end column ids of every range; listOfNotNull skips null ids and
        // duplicates are kept.
        val dateColumns = mutableListOf<String>()
        dateRangeInfos.forEach { dateRangeInfo ->
            dateColumns.addAll(listOfNotNull(dateRangeInfo.startColumnId, dateRangeInfo.endColumnId))
        }
        // A cell counts as a date record when its string form is non-empty, without parsing it as
        // a date.
        return activeTable.rows.any { row ->
            dateColumns.any { column -> row.cellValuesByColumnId[column]?.asString?.isNotEmpty() == true }
        }
    }

    /**
     * The as cast throws ClassCastException if the factory returns another provider type for
     * ColumnType.DATE.
     */
    private fun getDateColumnFieldProvider() = columnTypeProviderFactory.provideColumnType(ColumnType.DATE) as DateColumnTypeProvider

    private fun getEventInfoForRow(
        activeComponent: TableComponent,
        rowId: String,
        primaryColumn: Column,
        dateRangeInfo: DateRangeInfo,
        primaryColumnFieldProvider: BaseColumnTypeProvider
    ): EventInfo? {
        // A missing start column drops the event, while a missing end column only leaves the end
        // timestamp null.
        val startDate = activeComponent.tableDataManager().getColumn(dateRangeInfo.startColumnId) ?: return null
        val endDate = activeComponent.tableDataManager().getColumn(dateRangeInfo.endColumnId)
        val record = activeComponent.tableDataManager().getRow(rowId) ?: return null
        val startTimestamp = getDateFromColumn(getDateColumnFieldProvider(), record, startDate)
        val endTimestamp = endDate?.let { endDate -> getDateFromColumn(getDateColumnFieldProvider(), record, endDate) }
        // The primary cell is turned into text by the primary column's own provider, and a null
        // title becomes an empty string below.
        val title = primaryColumnFieldProvider.convertCellValueToString(
            cellValue = record.cellValuesByColumnId[primaryColumn.id],
            typeOptions = primaryColumn.typeOptions,
            appBlanket = mobileSessionManager.activeApplication?.appBlanket,
        )?.toString()
        // Time display flags follow each column's isDateTime option, and are false when the
        // options or the end column are absent.
        return startTimestamp?.let { startTimestamp ->
            EventInfo(
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                title = title ?: "",
                rowId = rowId,
                dateRangeInfo = dateRangeInfo,
                showTimeInStartDate = startDate.typeOptions?.isDateTime == true,
                showTimeInEndDate = endDate?.typeOptions?.isDateTime == true
            )
        }
    }

    private fun getDateFromColumn(
        columnFieldProvider: DateColumnTypeProvider,
        row: Row,
        dateColumn: Column
    ): ZonedDateTime? {
        // A column without typeOptions gives null without calling the provider, which drops the
        // event when it is the start column.
        return dateColumn.typeOptions?.let { typeOptions ->
            columnFieldProvider.convertCellValueToDateTime(
                cellValue = row.cellValuesByColumnId[dateColumn.id],
                typeOptions = typeOptions,
                appBlanket = mobileSessionManager.activeApplication?.appBlanket,
            )
        }
    }
}
