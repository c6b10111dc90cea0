/*
 * Presenter for a schedule view that rebuilds a date-grouped list of events and pushes it to the
 * attached view. onAttach subscribes to four streams (view data, table view events, table events
 * and date range changes), and the relevant emissions all lead to setViewData, which rebuilds the
 * list from the repository. The last list sent is cached so navigateToToday can scroll within it.
 * onDetach clears the subscriptions, so nothing is rebuilt between detach and the next attach.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.daysBetween
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarSingleton
import com.telsavik.airtable.component.view.airtableviews.calendar.di.ViewDataObservable
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.toViewFormat
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import javax.inject.Inject

@CalendarSingleton
class SchedulePresenterImpl @Inject constructor(
  private val calendarRepository: CalendarRepository,
  @ViewDataObservable private val viewDataObservable: Observable<ViewType>,
  private val tableViewEventsObservable: Observable<TableViewEvent>,
  private val tableEventsObservable: Observable<TableEvent>,
  @MainThreadScheduler private val mainThreadScheduler: Scheduler,
  private val dateRangeChangedEventsObservable: Observable<DateColumnRangeChangedEvent>,
  private val exceptionLogger: ExceptionLogger,
  private val viewEventLogger: AirtableViewEventLogger,
) : SchedulePresenter {
  override var view: ScheduleViewContract? = null
  private val disposable = CompositeDisposable()
  /**
   * Last list sent to the view; stays empty until the first rebuild, so navigateToToday does
   * nothing before then.
   */
  private var currentlyDisplayedData: List<ScheduleItemData> = listOf()

  override fun onAttach(v: ScheduleViewContract) {
    super.onAttach(v)
    // The emitted ViewType is ignored; any emission triggers a full rebuild.
    disposable += viewDataObservable
      .subscribe(
        {
          setViewData()
        },
        {
          // Under RxJava, an error ends this subscription, so later view data changes are not seen
          // until the next attach.
          exceptionLogger.reportFatalException(it)
        },
      )
    disposable += tableViewEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(
        { tableViewEvent ->
          handleTableViewEvent(tableViewEvent)
        },
        {
          exceptionLogger.reportFatalException(it)
        },
      )

    disposable += tableEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(
        { tableEvent ->
          handleTableEvent(tableEvent)
        },
        {
          exceptionLogger.reportFatalException(it)
        },
      )
    disposable += dateRangeChangedEventsObservable
      .observeOn(mainThreadScheduler)
      .subscribe(
        {
          handleDateRangesChanged()
        },
        {
          exceptionLogger.reportFatalException(it)
        }
      )
  }

  override fun navigateToToday() {
    viewEventLogger.logCalendarToday("day")
    val today = LocalDate.now()
    // Picks the header with the smallest daysBetween value against today; when there are no
    // headers the result is null and no scroll happens.
    val navigateTo = currentlyDisplayedData.filterIsInstance<ScheduleItemData.HeaderItemData>()
      .minByOrNull { it.headerDate.daysBetween(today) }
    navigateTo?.let {
      view?.scrollToItem(it)
    }
  }

  override fun onDetach() {
    super.onDetach()
    // clear() disposes the current subscriptions but leaves the composite usable, so a later
    // onAttach can add new ones.
    disposable.clear()
  }

  private fun setViewData() {
    // Each event is paired with every day it covers, then grouped by day. Example: A on days 1–2
    // and B on day 2 give {1: [A], 2: [A, B]}. Within a day, events keep repository order, and
    // toSortedMap orders the days ascending.
    val data = calendarRepository.getEventInfoForCurrentView()
      .flatMap { event -> event.getDaysInEvent().map { date -> event to date } }
      .groupingBy { (_, date) -> date }
      .fold(emptyList<EventInfo>()) { accumulator, element ->
        accumulator + element.first
      }
      .toSortedMap()
      .toViewFormat()
    currentlyDisplayedData = data
    // The filter flag is read again from the repository on every rebuild.
    view?.setScheduleData(data, calendarRepository.viewHasFilters())
  }

  internal fun handleTableViewEvent(tableViewEvent: TableViewEvent) {
    // Every table view event rebuilds except these two kinds.
    when (tableViewEvent) {
      is TableViewEvent.MutabilityTypeChanged,
      is TableViewEvent.ConfigSortChanged,
            -> {
        // Ignore mutability type changes and config sort changes
        return
      }

      else -> {
        setViewData()
      }
    }
  }

  internal fun handleTableEvent(tableEvent: TableEvent) {
    // Only cell value and column config changes rebuild; all other table events are dropped.
    when (tableEvent) {
      is TableEvent.CellValueChanged,
      is TableEvent.ColumnConfigChanged,
      -> {
        setViewData()
      }

      else -> {
        // ignore other events
      }
    }
  }

  private fun handleDateRangesChanged() {
    setViewData()
  }

}
