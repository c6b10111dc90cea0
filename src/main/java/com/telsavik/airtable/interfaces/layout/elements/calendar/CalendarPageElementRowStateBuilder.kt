/*
 * Turns table rows into calendar event states for one calendar page element. invoke resolves a
 * column type provider for each column once, then works out a title and a cover image per row. It
 * passes both to buildCalendarPageElementRowState for each configured date range. That helper
 * reads the start and end dates through the date column data provider, resolves the row color and
 * registers the row with the caller's RowSequenceBuilder. It also adds navigation arguments. The
 * caller's builder is modified along the way: addElement runs once per row and date range, in row
 * order and then range order.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import com.telsavik.airtable.android.core.lib.utils.blankAsNull
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.interfaces.usecase.BuildCoverImageStateUseCase
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDateRange
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Builds calendar row states, one per date range of each row, keyed on a composite id,
 * which is the CalendarCompositeRowId.
 */
class CalendarPageElementRowStateBuilder @Inject constructor(
    private val buildCoverImageState: BuildCoverImageStateUseCase,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val dateColumnDataProvider: DateColumnDataProvider,
    private val getRowColorFromColorConfigUseCase: GetRowColorFromColorConfigUseCase,
) {
    /**
     * Fallback title used when no visible column gives a non-blank string for the row.
     */
    private val emptyTitleString = "-"

    operator fun invoke(
        applicationId: String,
        pageElement: PageElement.Calendar,
        rows: List<Row>,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        pageId: PageId,
        pageBundleId: PageBundleId,
        columnsById: Map<ColumnId, Column>,
        rowSequenceBuilder: RowSequenceBuilder,
        colorByRowId: Map<RowId, String>,
    ): Map<CalendarCompositeRowId, CalendarPageElementRowState> {
        // Resolving providers up front means each row's title lookup reuses them instead of asking
        // the factory again for every cell.
        val columnTypeProvidersById = buildMap {
            for ((colId, col) in columnsById) {
                put(colId, columnTypeProviderFactory.provideColumnType(col.type))
            }
        }
        val rowStates = rows.flatMap { row ->
            val coverColumn = pageElement.coverColumnId?.let { columnsById[it] }
            // The title is the first column, in visibleColumnIds order, whose value converts to a
            // non-blank string. For example, if the first visible cell is empty and the second
            // holds "Launch", the title is "Launch". If no column qualifies it stays null and
            // later becomes the dash.
            val primaryCellContent = pageElement.visibleColumnIds.firstNotNullOfOrNull { columnId ->
                getColumnStringValue(
                    column = columnsById[columnId],
                    columnTypeProvidersById = columnTypeProvidersById,
                    row = row,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                )
            }

            // Built once per row and shared by every date range state of that row.
            val coverImageState = buildCoverImageState(
                applicationId = ApplicationId(applicationId),
                column = coverColumn,
                row = row,
                pageId = pageId,
                pageBundleId = pageBundleId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                coverFitType = pageElement.coverFitType,
            )
            // index is the range's position in dateColumnRanges and becomes part of the composite
            // id. A row with two ranges yields keys (rowId, 0) and (rowId, 1), and a row with no
            // ranges yields no state at all.
            val eventsForRow = pageElement.dateColumnRanges.mapIndexed { index, dateColumns ->
                buildCalendarPageElementRowState(
                    index = index,
                    calendarDateRange = dateColumns,
                    row = row,
                    pageElement = pageElement,
                    columnsById = columnsById,
                    colorByRowId = colorByRowId,
                    title = primaryCellContent,
                    coverImage = coverImageState,
                    applicationId = applicationId,
                    rowSequenceBuilder = rowSequenceBuilder,
                )
            }
            eventsForRow
        }
        // associateBy keeps the last state for a repeated key, so the same row appearing twice in
        // rows leaves only its later states.
        return rowStates.associateBy { rowState -> rowState.compositeRowId }
    }
    
    private fun buildCalendarPageElementRowState(
        index: Int,
        calendarDateRange: CalendarDateRange,
        row: Row,
        pageElement: PageElement.Calendar,
        columnsById: Map<ColumnId, Column>,
        colorByRowId: Map<RowId, String>,
        title: String?,
        coverImage: RowImageViewState?,
        applicationId: String,
        rowSequenceBuilder: RowSequenceBuilder,
    ): CalendarPageElementRowState {
        val rowId = row.id.assertModelIdType<RowId>()
        // Runs for every date range, so a row with n ranges is added n times. Each returned key
        // goes into that state's navigation arguments.
        val rowSequenceKey = rowSequenceBuilder.addElement(rowId)
        val startDateColumn = columnsById[calendarDateRange.startColumnId]
        // Only the start column decides isDateTime; the end column's options are not consulted. It
        // is false when the start column or its typeOptions is missing.
        val startDateColumnIsDateTime = startDateColumn?.typeOptions?.isDateTime == true
        val startDate = getZonedDateTime(row, startDateColumn)

        // An end column is optional; without one, endDate is null and the state carries no end
        // date.
        val endColumnId = calendarDateRange.endColumnId
        val endColumn = endColumnId?.let { columnsById[it] }
        val endDate = getZonedDateTime(row, endColumn)
        val rowColor = getRowColorFromColorConfigUseCase(
            applicationId = applicationId,
            colorConfig = pageElement.colorConfig,
            colorByRowId = colorByRowId,
            row = row,
        )

        // toLocalDateTime keeps the wall-clock fields and drops the zone. The warning icon marks
        // an inverted range, for example a start of 10 March and an end of 9 March, and it needs
        // both dates to be present.
        return CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(
                rowId = rowId,
                calendarDateRangeIndex = index,
            ),
            startDate = startDate?.toLocalDateTime(),
            endDate = endDate?.toLocalDateTime(),
            title = title.takeIf { !it.isNullOrBlank() } ?: emptyTitleString,
            color = rowColor,
            coverImage = coverImage,
            recordDetailsNavArgs = buildRecordDetailNavArgs(
                expandedRow = pageElement.expandedRow,
                applicationId = applicationId,
                rowId = rowId,
                rowSequenceKey = rowSequenceKey,
            ),
            showWarningIcon = startDate != null && endDate != null && endDate.isBefore(startDate),
            isDateTime = startDateColumnIsDateTime,
        )
    }

    /**
     * Returns null for a missing column, a column with no provider, or a value whose string form
     * is blank. This lets firstNotNullOfOrNull move on to the next visible column.
     */
    private fun getColumnStringValue(
        column: Column?,
        columnTypeProvidersById: Map<ColumnId, BaseColumnTypeProvider>,
        row: Row,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ): String? {
        if (column == null) return null
        return columnTypeProvidersById[column.id.assertModelIdType<ColumnId>()]?.convertCellValueToString(
            cellValue = row.getCellValue(column.id.assertModelIdType<ColumnId>()),
            opts = column.typeOptions,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
        )?.blankAsNull()
    }

    private fun getZonedDateTime(row: Row, column: Column?): ZonedDateTime? {
        if (column == null) return null
        // Conversion needs the column's type options, so a column without them gives no date.
        val typeOptions = column.typeOptions ?: return null
        // The raw cell, looked up by the column id, goes to the provider together with the
        // options.
        return dateColumnDataProvider.convertCellValueToDateTime(row.cellValuesByColumnId[column.id], typeOptions)
    }

    // Only custom expanded-row pages provide navigation to a record detail page.
    private fun buildRecordDetailNavArgs(
        expandedRow: PageElementExpandedRow?,
        applicationId: String,
        rowId: RowId,
        rowSequenceKey: RowSequenceKey,
    ): RecordDetailNavArgs? {
        // A null or non-custom expanded row gives null arguments. Otherwise the custom page id is
        // paired with this row and the sequence key registered for this date range.
        val custom = expandedRow as? PageElementExpandedRow.Custom ?: return null
        return RecordDetailNavArgs(ApplicationId(applicationId), custom.pageId, rowId, rowSequenceKey)
    }

}
