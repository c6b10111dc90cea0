/*
 * Keeps a month calendar view in step with table data. On attach it subscribes to view-data,
 * table-view, table and date-range streams, and each handler either rebuilds all calendar data
 * from the repository or patches the view for a single row. A map from row id to that row's event
 * dates is shared state: full reloads replace it, row events add, change or remove entries, and it
 * supplies the dates to remove when a row goes away. Arrow buttons and month reports from the view
 * keep the current month in step.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import androidx.annotation.VisibleForTesting
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarSingleton
import com.telsavik.airtable.component.view.airtableviews.calendar.di.ViewDataObservable
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarOverviewView
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.kizitonwose.calendarview.model.CalendarDay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@CalendarSingleton
class CalendarOverviewPresenterImpl @Inject constructor(
  private val calendarRepository: CalendarRepository,
  @ViewDataObservable private val viewDataObservable: Observable<ViewType>,
  private val dateRangeChangedEventsObservable: Observable<DateColumnRangeChangedEvent>,
  private val tableViewEventsObservable: Observable<TableViewEvent>,
  private val tableEventsObservable: Observable<TableEvent>,
  @MainThreadScheduler private val mainThreadScheduler: Scheduler,
  private val exceptionLogger: ExceptionLogger,
  private val viewEventLogger: AirtableViewEventLogger,
): CalendarOverviewPresenter, CalendarOverviewView.ActionListener {

  companion object {
    private const val DISPLAY_MODE_MONTH = "month"
  }
  /**
   * Recorded on every full reload and compared against incoming range events; while it is null,
   * the first range event always forces a reload.
   */
  private var currentColumnRanges: List<DateColumnRange>? = null

  /**
   * Only a CalendarOverviewView gets this presenter as its action listener; other contract
   * implementations are stored without one.
   */
  override var view: CalendarOverviewViewContract? = null
    set(value) {
      (value as? CalendarOverviewView)?.actionListener = this
      field = value
    }
  private val disposable = CompositeDisposable()

  override var datePressedListener: ((LocalDate) -> Unit)? = { }
  private var currentMonth = YearMonth.now()
  /**
   * Emptiness of this map marks the first load in setCalendarData, and onDetach clears it so the
   * next attach starts fresh again.
   */
  private var rowsToDates: MutableMap<String, Set<LocalDate>> = mutableMapOf()



  override fun onAttach(view: CalendarOverviewViewContract) {
    super.onAttach(view)
    // The 500 ms debounce on the main scheduler collapses bursts of view-data emissions into one
    // reload, delivered on the main thread; the other streams only switch threads.
    disposable += viewDataObservable
      .debounce(500, TimeUnit.MILLISECONDS, mainThreadScheduler)
      .subscribe({
        setCalendarData()
      }, {
        exceptionLogger.reportFatalException(it)
      })
    disposable += tableViewEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(::handleTableViewEvent, exceptionLogger::reportFatalException)
    disposable += tableEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(::handleTableEvent, exceptionLogger::reportFatalException)
    disposable += dateRangeChangedEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(::handleDateRangesChanged, exceptionLogger::reportFatalException)
  }

  override fun onDetach() {
    super.onDetach()
    // clear() rather than dispose() keeps the composite usable for the subscriptions added on the
    // next onAttach.
    disposable.clear()
    rowsToDates.clear()
  }

  override fun navigateToToday() {
    viewEventLogger.logCalendarToday(DISPLAY_MODE_MONTH)
    view?.navigateToDay(LocalDate.now())
  }

  override fun clearActiveSelection() {
    view?.setDaySelected(null)
  }

  override fun onLeftButtonPressed() {
    viewEventLogger.logCalendarPrevious(DISPLAY_MODE_MONTH, numUnits = 1)
    // Steps the tracked month back and scrolls the view to its first day.
    currentMonth.minusMonths(1)?.let {
      currentMonth = it
      view?.navigateToDay(getFirstOfMonthDate(it))
    }
  }

  override fun onRightButtonPressed() {
    viewEventLogger.logCalendarNext(DISPLAY_MODE_MONTH, numUnits = 1)
    currentMonth.plusMonths(1)?.let {
      currentMonth = it
      view?.navigateToDay(getFirstOfMonthDate(it))
    }

  }

  /**
   * Scroll reports from the view overwrite the tracked month, so the arrow buttons step from the
   * month actually shown.
   */
  override fun onActiveMonthChanged(month: YearMonth) {
    currentMonth = month
  }
  override fun onDayPressed(day: CalendarDay) {
    datePressedListener?.invoke(day.date)
    view?.setDaySelected(day.date)
  }

  private fun setCalendarData() {
    currentColumnRanges = calendarRepository.getDateColumnRanges()
    // Read before rowsToDates is replaced below, otherwise every reload after the first would look
    // like a first load.
    val isFirstLoad = rowsToDates.isEmpty()
    val eventInfos = calendarRepository.getEventInfoForCurrentView()
    val dates = mutableListOf<LocalDate>()
    val reloadedRowsToDates: MutableMap<String, Set<LocalDate>> = mutableMapOf()
    eventInfos.forEach { eventInfo ->
      val newDates = eventInfo.getDaysInEvent()
      // Dates are merged into any set already stored for the row during this reload, so a row with
      // several events keeps all of their dates.
      reloadedRowsToDates[eventInfo.rowId] =
        (reloadedRowsToDates[eventInfo.rowId]?.plus(newDates) ?: newDates.toSet())
      dates.addAll(newDates)
    }
    rowsToDates = reloadedRowsToDates
    val datesList = dates.sorted()
    val referenceDate = YearMonth.now()
    val firstMonth = datesList.firstOrNull()?.let { YearMonth.from(it) }
    val lastMonth = datesList.lastOrNull()?.let { YearMonth.from(it) }
    // The calendar range spans 30 years beyond both the data and the current month
    val earliestDate = (firstMonth
      ?.let { yearMonth ->
        referenceDate.takeUnless {
          // Picks the earlier of the first data month and the current month. For example, if data
          // starts two years before now, the range starts 32 years back.
          it > yearMonth
        } ?: yearMonth
      } ?: referenceDate)
      .minusYears(30)
    val latestDate = (lastMonth
      ?.let { yearMonth ->
        referenceDate.takeUnless {
          // Picks the later of the last data month and the current month before adding 30 years.
          it < yearMonth
        } ?: yearMonth
      } ?: referenceDate)
      .plusYears(30)

    // True when the data touches or spans the current month, or when there is no data at all; if
    // every event lies wholly in the past or the future, the first load opens on the first month
    // with events instead.
    val shouldDefaultToMonthInData = (firstMonth == referenceDate || lastMonth == referenceDate) ||
      (firstMonth?.isBefore(referenceDate) == true && lastMonth?.isAfter(referenceDate) == true) ||
      firstMonth == null

    // After the first load the user's month is kept, so background reloads never jump the
    // calendar.
    currentMonth = when {
      isFirstLoad && shouldDefaultToMonthInData -> referenceDate
      isFirstLoad && firstMonth != null -> firstMonth
      else -> currentMonth
    }
    view?.setCalendarData(datesList, earliestDate, latestDate, currentMonth)
  }

  @VisibleForTesting
  internal fun handleDateRangesChanged(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent) {
    // Reloads when the range count differs, when any pair at the same index differs in columns, or
    // when no ranges were recorded yet; otherwise the event is ignored.
    currentColumnRanges?.let { oldRanges ->
      if (oldRanges.size != dateColumnRangeChangedEvent.newColumnRanges.size) {
        setCalendarData()
      } else {
        oldRanges.forEachIndexed { index, dateRange ->
          val newRange = dateColumnRangeChangedEvent.newColumnRanges[index]
          if (!dateRange.hasSameColumns(newRange)) {
            setCalendarData()
            // Leaves the function at the first mismatch so only one reload runs.
            return
          }
        }
      }
    } ?: run {
      setCalendarData()
    }
  }

  @VisibleForTesting
  internal fun handleTableViewEvent(tableEvent: TableViewEvent) {
    if (tableEvent is TableViewEvent.RowDestroyed) {
      // Rows not in the map are ignored, since there are no dates to remove.
      rowsToDates[tableEvent.rowId]?.let {
        rowsToDates.remove(tableEvent.rowId)
        view?.onEventDestroyed(it.toList())
      }
    } else if (tableEvent is TableViewEvent.RowAdded) {
      val eventInfos = calendarRepository.getEventInfosForRow(tableEvent.rowId)
      if (eventInfos.isNotEmpty()) {
        val addedDates = eventInfos.flatMap { it.getDaysInEvent() }
        // Any existing entry for the row is overwritten rather than merged.
        rowsToDates[tableEvent.rowId] = addedDates.toSet()
        view?.onEventCreated(addedDates)
      }
    } else if (tableEvent is TableViewEvent.RowOrderChanged) {
      // A reorder gets a full reload instead of a per-row patch.
      setCalendarData()
    }
  }

  @VisibleForTesting
  internal fun handleTableEvent(tableEvent: TableEvent) {
    if (tableEvent is TableEvent.CellValueChanged) {
      // Read before the map is overwritten so the view can get both the old and the new dates; a
      // row without an entry is reported as changing from an empty list.
      val oldDates = rowsToDates[tableEvent.rowId]
      val newDates = calendarRepository.getEventInfosForRow(tableEvent.rowId).flatMap { it.getDaysInEvent() }
      // When a changed row has no dates now, its old entry is removed and the view drops its dates.
      if (newDates.isNotEmpty()) {
        rowsToDates[tableEvent.rowId] = newDates.toSet()
        view?.onEventChanged(oldDates?.toList() ?: listOf(), newDates)
      } else if (oldDates != null) {
        rowsToDates.remove(tableEvent.rowId)
        view?.onEventDestroyed(oldDates.toList())
      }
    }
  }

  /**
   * Going through the start of day in the system zone and back yields the first day of the given
   * month.
   */
  private fun getFirstOfMonthDate(yearMonth: YearMonth): LocalDate =
    yearMonth.atDay(1).atStartOfDay(ZoneId.systemDefault()).toLocalDate()
}
