/*
 * Builds calendar events for the session's active view. Each public query works out the active
 * application, table and primary column, and the primary column's type provider. It passes these
 * to a shared private helper, which turns one row into zero or more events, one for each
 * configured date range. Start and end dates are read from the view's group path values, matched
 * to group levels by position; the row itself is read only for the event title. A missing view,
 * table, primary column or group data gives an empty list rather than an error.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.repositories

import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.DateRangeInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.utils.getFilterCount
import com.telsavik.airtable.usersession.MobileSessionManager

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement

/**
 * Holds no state of its own: every call reads the session's active view at call time, so results
 * follow whichever view is active then.
 */
class CalendarRepositoryImpl @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val dateColumnDataProvider: DateColumnDataProvider,
) : CalendarRepository {

    /**
     * Copies only the start column id, end column id and label of each range; with no active view
     * or null ranges the result is empty.
     */
    override fun getDateRangeInfos(): List<DateRangeInfo> {
        return mobileSessionManager.activeView?.dateColumnRanges?.map {
            DateRangeInfo(
                startColumnId = it.startColumnId,
                endColumnId = it.endColumnId,
                label = it.label,
            )
        } ?: emptyList()
    }

    override fun getDateColumnRanges(): List<DateColumnRange> {
        return mobileSessionManager.activeView?.dateColumnRanges ?: emptyList()
    }

    /**
     * Returns an empty list as soon as the active table, its primary column id, the column itself
     * or the active view is missing.
     */
    override fun getEventInfosForRow(rowId: String): List<EventInfo> {
        val applicationId = applicationRepository.getActiveApplicationId()
        val table = tableRepository.getActiveTable(applicationId = applicationId) ?: return emptyList()
        val primaryColumnId = table.primaryColumnId ?: return emptyList()
        val primaryColumn = columnRepository.getColumn(
            applicationId = applicationId,
            columnId = primaryColumnId.assertModelIdType(ColumnId::class.java),
        ) ?: return emptyList()
        val primaryColumnFieldProvider = columnTypeProviderFactory.provideColumnType(primaryColumn.type)
        val dateRangeInfos = getDateRangeInfos()
        val view = mobileSessionManager.activeView ?: return emptyList()
        // A row with no entry in the color map gets an empty string, so EventInfo always receives
        // a non-null color.
        val rowColor = mobileSessionManager.activeView?.colorByRowId?.get(rowId) ?: ""

        return getEventInfosForRowByGroupPaths(
            view = view,
            rowId = rowId,
            primaryColumn = primaryColumn,
            primaryColumnFieldProvider = primaryColumnFieldProvider,
            dateRangeInfos = dateRangeInfos,
            rowColor = rowColor
        )
    }

    /**
     * Events come only from rows in the view's visible row ids, and the view must have a positive
     * range count and a non-null range list.
     */
    override fun getEventInfoForCurrentView(): List<EventInfo> {
        val activeView = mobileSessionManager.activeView
        // This is computed before the null check, so orEmpty keeps it from failing when there is
        // no active view.
        val visibleRowIds = activeView?.visibleRowIds.orEmpty().toList()

        if (activeView == null || activeView.dateColumnRangeCount == 0 || activeView.dateColumnRanges == null) {
            return emptyList()
        }

        val applicationId = applicationRepository.getActiveApplicationId()
        val table = tableRepository.getActiveTable(applicationId) ?: return emptyList()
        val primaryColumnId = table.primaryColumnId ?: return emptyList()
        val primaryColumn = columnRepository.getColumn(
            applicationId = applicationId,
            columnId = primaryColumnId.assertModelIdType(ColumnId::class.java),
        ) ?: return emptyList()
        val primaryColumnFieldProvider = columnTypeProviderFactory.provideColumnType(primaryColumn.type)

        // Events are collected in visible row order and, within each row, in date range order.
        val events = mutableListOf<EventInfo>()
        for (rowId in visibleRowIds) {
            val dateRangeInfos = getDateRangeInfos()
            val rowColor = activeView.colorByRowId[rowId] ?: ""
            events.addAll(
                getEventInfosForRowByGroupPaths(
                    view = activeView,
                    rowId = rowId,
                    primaryColumn = primaryColumn,
                    primaryColumnFieldProvider = primaryColumnFieldProvider,
                    dateRangeInfos = dateRangeInfos,
                    rowColor = rowColor
                )
            )
        }

        return events
    }

    /**
     * Filters count only on a configured view, so an unconfigured view with filters still reports
     * false.
     */
    override fun viewHasFilters(): Boolean {
        val view = mobileSessionManager.activeView ?: return false
        return isViewConfigured() &&
                view.getFilterCount(applicationRepository.getActiveApplicationId(), columnRepository) > 0
    }

    /**
     * Reads the view's dateColumnRangeCount field, not the size of the dateColumnRanges list.
     */
    override fun isViewConfigured(): Boolean {
        val view = mobileSessionManager.activeView ?: return false
        return view.dateColumnRangeCount > 0
    }

    /**
     * Gets [EventInfo]s for a singular row. We have to account for the possibility that multiple date ranges
     * exist, so there might be multiple [EventInfo]s for a single row.
     *
     * @param view - The active [AirtableView].
     * @param rowId - The row id of the row to get [EventInfo]s for.
     * @param primaryColumn - The primary [Column] of the row.
     * @param primaryColumnFieldProvider - The [BaseColumnTypeProvider] for the primary column.
     * @param dateRangeInfos - List of [DateRangeInfo].
     * @param rowColor - The color of the row.
     *
     * @return a list of [EventInfo] for the row (if valid).
     */
    private fun getEventInfosForRowByGroupPaths(
        view: AirtableView,
        rowId: String,
        primaryColumn: Column,
        primaryColumnFieldProvider: BaseColumnTypeProvider,
        dateRangeInfos: List<DateRangeInfo>,
        rowColor: String,
    ): List<EventInfo> {
        // The row may be null. Dates do not depend on it, but the title is then built from a null
        // cell value.
        val row = rowRepository.getRowOrNull(
            applicationId = applicationRepository.getActiveApplicationId().value,
            rowId = rowId.assertModelIdType(RowId::class.java).value
        )
        val groupPathsByRowId = view.groupPathsByRowId ?: emptyMap<String, List<JsonElement>>()
        // A row with no group path entry produces no events, whatever its cell values are.
        val groupPaths = groupPathsByRowId[rowId] ?: return emptyList()

        val groupLevelsCollection = view.groupLevelsCollection ?: return emptyList()
        // Pairs each group level's column id with the path value at the same index. For example,
        // levels [A, B] and path [v0, v1] give {A: v0, B: v1}. The path must have at least as many
        // entries as there are levels, or the index throws. If a column id repeats, toMap keeps
        // the last pair.
        val pathValuesByColumnId = groupLevelsCollection.mapIndexed { i, groupLevel ->
            groupLevel.columnId to groupPaths[i]
        }.toMap()

        // Helper function to get column's type options by column id.
        val getColumnTypeOptions: (String?) -> ColumnTypeOptions? = {
            if (it == null) {
                null
            } else {
                // If the column is not found, this gives null type options, which makes the
                // matching date null.
                columnRepository.getColumn(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    columnId = it.assertModelIdType(ColumnId::class.java)
                )?.let { column -> column.typeOptions }
            }
        }

        // Helper function to get date from column.
        fun JsonElement?.getDateFromColumn(columnTypeOptions: ColumnTypeOptions?): ZonedDateTime? {
            // With no type options, no conversion is tried and the date is null, just as when the
            // column is not a group level.
            return columnTypeOptions?.let {
                dateColumnDataProvider.convertCellValueToDateTime(
                    this,
                    columnTypeOptions
                )
            }
        }

        val eventInfos = mutableListOf<EventInfo>()
        dateRangeInfos.forEach { dateRangeInfo ->
            val startDateTypeOptions = getColumnTypeOptions(dateRangeInfo.startColumnId)
            val startZonedDateTime = pathValuesByColumnId[dateRangeInfo.startColumnId].getDateFromColumn(startDateTypeOptions)
            // Looked up even when the end column id is null; the helper returns null in that case,
            // so displayTimeComponentForEnd becomes false.
            var endDateTypeOptions = getColumnTypeOptions(dateRangeInfo.endColumnId)
            var endZonedDateTime: ZonedDateTime? = null

            if (dateRangeInfo.endColumnId != null) {
                endZonedDateTime = pathValuesByColumnId[dateRangeInfo.endColumnId].getDateFromColumn(endDateTypeOptions)
            }

            // Computed once per date range, with an empty row-unit map; a null result becomes an
            // empty name below.
            val title = primaryColumnFieldProvider.convertCellValueToString(
                cellValue = row?.getCellValueByColumnId(primaryColumn.id),
                opts = primaryColumn.typeOptions,
                appBlanket = applicationRepository.activeAppBlanket,
                tableIdToRowUnit = emptyMap()
            )

            // True only when a start exists and the end is missing or strictly later. Start 10:00
            // with end 09:00, or with an equal end, gives false. A missing start always gives
            // false.
            val isEndAfterStart = (startZonedDateTime != null) && (endZonedDateTime == null || endZonedDateTime.isAfter(startZonedDateTime))

            // If the start date is missing, the end date is used as the start date.
            if (startZonedDateTime == null) {
                // Both dates are null.
                if (endZonedDateTime == null) {
                    // A range with neither date is dropped, so a row can yield fewer events than
                    // there are ranges.
                    return@forEach
                }
            }

            // Because of the check above, the !! runs only when the end date is non-null. An
            // end-only range starts at its end date, has a null end date and is marked invalid. A
            // start with an earlier end keeps the start date, drops the end date and is also
            // marked invalid.
            eventInfos.add(
                EventInfo(
                    startDate = startZonedDateTime ?: endZonedDateTime!!,
                    endDate = if (isEndAfterStart) endZonedDateTime else null,
                    name = title ?: "",
                    rowId = rowId,
                    dateRangeInfo = dateRangeInfo,
                    displayTimeComponentForStart = startDateTypeOptions?.isDateTime == true,
                    displayTimeComponentForEnd = endDateTypeOptions?.isDateTime == true,
                    isValid = isEndAfterStart,
                    rowColor = rowColor
                )
            )
        }

        return eventInfos
    }
}
