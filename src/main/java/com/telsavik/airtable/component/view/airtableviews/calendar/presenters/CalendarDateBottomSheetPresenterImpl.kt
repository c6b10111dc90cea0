/*
 * Presents the records of one calendar day in a bottom sheet and turns the sheet's clicks into
 * record actions. showEventsForDate stores the day in currentDate and calls setData, which filters
 * the calendar repository's event infos down to that day and pushes them to the view. onAttach
 * subscribes to table-view, table and date-range event streams on the main-thread scheduler, and
 * each relevant event re-runs setData while the view is shown; onDetach drops those subscriptions.
 * The fragment's callbacks handle dismissal, opening a record and adding a new row dated on a
 * chosen day.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarSingleton
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.toViewFormat
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.events.HasSpecificRowId
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject

@CalendarSingleton
class CalendarDateBottomSheetPresenterImpl @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val mobileSessionManager: MobileSessionManager,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val tableViewEventsObservable: Observable<TableViewEvent>,
    private val tableEventsObservable: Observable<TableEvent>,
    @MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val dateRangeChangedEventsObservable: Observable<DateColumnRangeChangedEvent>,
    private val exceptionLogger: ExceptionLogger,
    private val dateUtils: DateUtils,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val rowRepository: RowRepository,
): CalendarDateBottomSheetPresenter, CalendarDateBottomSheetFragment.ActionListener {

    /**
     * Assigning a CalendarDateBottomSheetFragment also makes this presenter its action listener,
     * so its clicks reach the callbacks below; any other view type is only stored.
     */
    override var view: CalendarDateBottomSheetViewContract? = null
        set(value) {
            (value as? CalendarDateBottomSheetFragment)?.actionListener = this
            field = value
        }
    override var popoverDismissedListener: CalendarDateBottomSheetPresenter.PopoverDismissedListener? = null

    private val disposable = CompositeDisposable()

    /**
     * Day on display; it is today until showEventsForDate is called, and every refresh in setData
     * reads it.
     */
    private var currentDate: LocalDate = LocalDate.now()

    override fun onAttach(v: CalendarDateBottomSheetViewContract) {
        super.onAttach(v)

        // Each of the three streams skips events while the view is not shown, so a hidden sheet is
        // not refreshed; a stream error is reported as fatal and ends that subscription.
        disposable += tableViewEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { view?.isViewShown == true }
            .subscribe(
                { handleTableViewEvent(it) },
                { exceptionLogger.reportFatalException(it) },
            )
        disposable += tableEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { view?.isViewShown == true }
            .subscribe(
                { handleTableEvent(it) },
                { exceptionLogger.reportFatalException(it) }
            )
        disposable += dateRangeChangedEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { view?.isViewShown == true }
            .subscribe({
                handleDateRangesChanged()
            }, {
                exceptionLogger.reportFatalException(it)
            })
    }

    override fun onDetach() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later onAttach can
        // add fresh subscriptions to it.
        disposable.clear()
        super.onDetach()
    }

    override fun showEventsForDate(date: LocalDate) {
        currentDate = date
        setData()
    }

    override fun onDismissClick() {
        view?.dismissView()
        popoverDismissedListener?.onPopoverDismissed()
    }

    /**
     * Unlike onDismissClick, this does not call dismissView; it only notifies the listener.
     */
    override fun onClickOutOfView() {
        popoverDismissedListener?.onPopoverDismissed()
    }

    override fun onNewRecordClick(localDate: LocalDate) {
        // When the session has no active application id, or it is empty, a newly created
        // ApplicationId is used instead.
        val applicationId = mobileSessionManager.activeApplicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType<ApplicationId>() ?: AirtableModelId.create<ApplicationId>()
        // Regenerate until the id is not already used by an existing row.
        var rowId = AirtableElementUtils.generateRowId()
        while (rowRepository.containsRow(applicationId.value, rowId)) {
            rowId = AirtableElementUtils.generateRowId()
        }
        // Only the first date range is used; first() throws if getDateRangeInfos returns an empty
        // list.
        val startDateColumnId = calendarRepository.getDateRangeInfos().first().startColumnId
        val endDateColumnId = calendarRepository.getDateRangeInfos().first().endColumnId
        val startDateColumn = columnRepository.getColumn(applicationId, startDateColumnId.assertModelIdType())
        // The end column id may be null or empty; in that case a newly created ColumnId is looked
        // up instead.
        val endDateColumn = columnRepository.getColumn(
            applicationId,
            endDateColumnId?.takeIf { it.isNotEmpty() }?.assertModelIdType<ColumnId>() ?: AirtableModelId.create<ColumnId>()
        )
        // Both cells get the start of localDate (midnight), formatted with their own column's
        // typeOptions; the end entry is added only when endDateColumnId is non-null, and if it
        // equals the start id it replaces the start entry.
        val cellValuesByJsonKey = mapOf(
            startDateColumnId to dateUtils.convertLocalDateTimeToJsonString(
                localDate.atStartOfDay(),
                startDateColumn?.typeOptions
            )
        ) + endDateColumnId?.let {
            mapOf(
                endDateColumnId to dateUtils.convertLocalDateTimeToJsonString(
                    localDate.atStartOfDay(),
                    endDateColumn?.typeOptions
                )
            )
        }.orEmpty()
        modelSyncApiWrapper.addNewRow(
            applicationId = applicationId,
            tableId = tableRepository.getActiveTableId(applicationId),
            rowId = rowId.assertModelIdType<RowId>(),
            cellValuesForColumn = cellValuesByJsonKey,
        )
    }

    /**
     * Nothing happens when the session has no active table id.
     */
    override fun onRecordClick(rowId: String) {
        mobileSessionManager.activeTableId?.let { tableId ->
            view?.showRecord(
                rowId = rowId,
                tableId = tableId.assertModelIdType<TableId>(),
            )
        }
    }

    private fun handleTableViewEvent(tableViewEvent: TableViewEvent) {
        // Destroyed rows, row-specific events, sort, mutability and row-order changes all refresh
        // the list; every other event is ignored.
        when (tableViewEvent) {
            is TableViewEvent.RowDestroyed -> {
                setData()
            }

            is HasSpecificRowId -> handleHasSpecificRowIdEvent(tableViewEvent)
            is TableViewEvent.ConfigSortChanged,
            is TableViewEvent.MutabilityTypeChanged,
            is TableViewEvent.RowOrderChanged -> setData()
            else -> Unit
        }
    }

    private fun handleTableEvent(tableEvent: TableEvent) {
        when (tableEvent) {
            is TableEvent.CellValueChanged -> handleHasSpecificRowIdEvent(tableEvent)
            is TableEvent.ColumnConfigChanged -> setData()
            else -> Unit
        }
    }

    private fun handleHasSpecificRowIdEvent(hasSpecificRowIdEvent: HasSpecificRowId) {
        // A cell change always causes a refresh. Checking the row's new days against the day on
        // display would miss a row that was listed and has moved to another day.
        setData()
    }

    private fun handleDateRangesChanged() {
        setData()
    }

    private fun setData() {
        // The add-record control is shown only while at least one date column range exists.
        view?.setAddRecordVisibility(calendarRepository.getDateColumnRanges().isNotEmpty())
        val day = currentDate
        // With an end date, a row matches when day lies in the inclusive span from start to end: a
        // start on day 3 and an end on day 5 list it on days 3, 4 and 5 but not on day 6, and if
        // the end is before the start only the start day matches. Without an end date, only the
        // start day matches.
        val rows = calendarRepository.getEventInfoForCurrentView().filter { rowDetails ->
            rowDetails.endDate?.let { endDate ->
                rowDetails.startDate.toLocalDate() == day || day.isAfter(rowDetails.startDate.toLocalDate()) && (day.isBefore(endDate.toLocalDate()) || day == endDate.toLocalDate())
            } ?: (rowDetails.startDate.truncatedTo(ChronoUnit.DAYS).toLocalDate() == day)
        }
        // The view also gets the day and whether the current view has filters, alongside the rows
        // in view format.
        view?.showEvents(
            rows.toViewFormat(),
            day,
            calendarRepository.viewHasFilters(),
        )
    }
}
