/*
 * Serves as both the date sheet's presenter and its action listener, so assigning view also makes
 * this object the view's listener. The cell value and column are read again from the repositories
 * on every access, and each edit builds its Calendar from the stored value. The code then changes
 * only the fields that were picked and writes the result back through the column type provider's
 * cell-value-set callback. Clearing writes JsonNull and dismisses the view with an undo that
 * rewrites the previous date.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date

import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.formatForServerData
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class DateCellEditPresenterImpl @Inject constructor(
    private val activeApplication: Application?,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val dateUtils: DateUtils,
    private val columnRepository: ColumnRepository,
    private val rowRepository: RowRepository,
) : DateCellEditPresenter, DateCellEditContract.ActionsListener {

    override var view: DateCellEditContract? = null
        set(value) {
            field = value
            field?.actionsListener = this
        }

    /**
     * Holds an empty RecordDetails until setRecordDetails runs, and every id lookup below reads
     * from it.
     */
    private var recordDetails: RecordDetails = RecordDetails()
    /**
     * This is uncached, so each read queries RowRepository. A null or empty application id is
     * replaced by a newly created ApplicationId, and raw string values are passed here, while
     * column uses typed ids.
     */
    private val cellValue: JsonElement?
        get() = rowRepository.getCellValue(
            applicationId = activeApplication?.id.let { id ->
                if (id.isNullOrEmpty()) AirtableModelId.create<ApplicationId>() else id.assertModelIdType<ApplicationId>()
            }.value,
            rowId = recordDetails.rowId.assertModelIdType<RowId>().value,
            columnId = recordDetails.columnId.assertModelIdType<ColumnId>().value,
        )

    private val column: Column?
        get() = columnRepository.getColumn(
            applicationId = activeApplication?.id.let { id ->
                if (id.isNullOrEmpty()) AirtableModelId.create<ApplicationId>() else id.assertModelIdType<ApplicationId>()
            },
            columnId = recordDetails.columnId.assertModelIdType<ColumnId>(),
        )

    /**
     * Is null when the column or its type is missing, and then every write in setNewCellValue does
     * nothing.
     */
    private val columnTypeProvider: BaseColumnTypeProvider?
        get() = column?.type?.let { columnTypeProviderFactory.provideColumnType(it) }

    override fun setRecordDetails(recordDetails: RecordDetails) {
        this.recordDetails = recordDetails

        // An absent or JSON-null cell is filled right away with the time from setNow, so the sheet
        // never starts on an empty value.
        if (cellValue == null || cellValue is JsonNull) {
            setNow()
        }
    }

    override fun resetDateToCellValue() {
        view?.setDate(cellValueCalendar)
    }

    override fun setNow() {
        updateDate(dateUtils.getCalendar())
    }

    override fun clearDate() {
        // The old value is captured before the clear because, after JsonNull is written,
        // cellValueCalendar would be built from the cleared cell; the undo writes this captured
        // copy back through updateDate.
        val referencedCalendar = cellValueCalendar
        setNewCellValue(
            OnCellValueSetCallback.Metadata(
                value = JsonNull,
            )
        )

        view?.dismiss(
            UndoableAction(
                rowId = recordDetails.rowId,
                undoCellUpdate = {
                    updateDate(referencedCalendar)
                }
            )
        )
    }

    override fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Starting from the stored value keeps the time of day: with 14:30 stored, picking day 5
        // writes day 5 at 14:30.
        val calendar: Calendar = cellValueCalendar
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDate(calendar)
    }

    override fun setTime(hourOfDay: Int, minute: Int) {
        // Only hour and minute change; the stored date part is kept.
        val calendar: Calendar = cellValueCalendar
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute

        updateDate(calendar)
    }

    /**
     * Builds a new Calendar on each access from the current cell value and the column's type
     * options, so callers can change it freely.
     */
    private val cellValueCalendar: Calendar
        get() {
            val value: JsonElement? = cellValue
            return dateUtils.convertJsonToCalenderObject(value, column?.typeOptions)
        }

    private fun updateDate(calendar: Calendar) {
        // formatForServerData is applied to the calendar with the date-time flag before the
        // calendar is turned into a Date and formatted with the column's options. If there is no
        // provider, a null value is written.
        calendar.formatForServerData(column?.typeOptions?.isDateTime == true)

        val date: Date = calendar.getTime()
        val dateTimeString: String = dateUtils.convertDateObjectToJsonString(
            date = date,
            opts = column?.typeOptions,
        )

        setNewCellValue(
            OnCellValueSetCallback.Metadata(
                value = columnTypeProvider?.convertJavaRepresentationToJsonElement(dateTimeString),
            )
        )
    }

    private fun setNewCellValue(metadata: OnCellValueSetCallback.Metadata) {
        // The callback is obtained fresh for every write with useNativeUpdater set to false. A
        // missing application id becomes an empty string here, unlike in the getters, and a null
        // provider or callback drops the write.
        columnTypeProvider?.obtainOnCellValueSetCallback(
            applicationId = activeApplication?.id.orEmpty(),
            tableId = recordDetails.tableId,
            rowId = recordDetails.rowId,
            columnId = recordDetails.columnId,
            opts = column?.typeOptions,
            displayType = column?.displayType,
            useNativeUpdater = false,
        )?.onCellValueSet(metadata)
    }
}
