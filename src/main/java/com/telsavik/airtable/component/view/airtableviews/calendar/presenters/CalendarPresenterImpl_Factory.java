/*
 * Builds the top-level calendar presenter by combining three sub-presenters (date bottom sheet,
 * overview, schedule) with a session manager, a search provider supplier and an event logger. The
 * constructor keeps six providers; get() resolves them in order and passes the results to
 * newInstance, which calls the presenter constructor. The sub-presenters are requested through
 * their interface types, so whatever implementation their providers return is accepted.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters;

import com.telsavik.airtable.activity.SearchProvider;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.function.Supplier;

public final class CalendarPresenterImpl_Factory implements Factory<CalendarPresenterImpl> {
  /**
   * Typed by the presenter interfaces, so this class does not depend on any particular
   * implementation class.
   */
  private final Provider<CalendarDateBottomSheetPresenter> calendarDateBottomSheetPresenterProvider;

  private final Provider<CalendarOverviewPresenter> calendarOverviewPresenterProvider;

  private final Provider<SchedulePresenter> schedulePresenterProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * Holds a provider of a Supplier rather than of a SearchProvider, so the presenter receives the
   * supplier and obtains the SearchProvider only when it calls the supplier, not at construction
   * time.
   */
  private final Provider<Supplier<SearchProvider>> searchProviderSupplierProvider;

  private final Provider<AirtableViewEventLogger> viewEventLoggerProvider;

  public CalendarPresenterImpl_Factory(
      Provider<CalendarDateBottomSheetPresenter> calendarDateBottomSheetPresenterProvider,
      Provider<CalendarOverviewPresenter> calendarOverviewPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<Supplier<SearchProvider>> searchProviderSupplierProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    this.calendarDateBottomSheetPresenterProvider = calendarDateBottomSheetPresenterProvider;
    this.calendarOverviewPresenterProvider = calendarOverviewPresenterProvider;
    this.schedulePresenterProvider = schedulePresenterProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.searchProviderSupplierProvider = searchProviderSupplierProvider;
    this.viewEventLoggerProvider = viewEventLoggerProvider;
  }

  @Override
  public CalendarPresenterImpl get() {
    // Asks the three sub-presenter providers first, so any work those providers do to build
    // sub-presenters happens before the session manager, supplier and logger are resolved; a
    // failure in one stops the rest.
    return newInstance(calendarDateBottomSheetPresenterProvider.get(), calendarOverviewPresenterProvider.get(), schedulePresenterProvider.get(), mobileSessionManagerProvider.get(), searchProviderSupplierProvider.get(), viewEventLoggerProvider.get());
  }

  public static CalendarPresenterImpl_Factory create(
      Provider<CalendarDateBottomSheetPresenter> calendarDateBottomSheetPresenterProvider,
      Provider<CalendarOverviewPresenter> calendarOverviewPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<Supplier<SearchProvider>> searchProviderSupplierProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    return new CalendarPresenterImpl_Factory(calendarDateBottomSheetPresenterProvider, calendarOverviewPresenterProvider, schedulePresenterProvider, mobileSessionManagerProvider, searchProviderSupplierProvider, viewEventLoggerProvider);
  }

  /**
   * Builds a new presenter from six already-resolved values, in the same order as the presenter
   * constructor.
   */
  public static CalendarPresenterImpl newInstance(
      CalendarDateBottomSheetPresenter calendarDateBottomSheetPresenter,
      CalendarOverviewPresenter calendarOverviewPresenter, SchedulePresenter schedulePresenter,
      MobileSessionManager mobileSessionManager, Supplier<SearchProvider> searchProviderSupplier,
      AirtableViewEventLogger viewEventLogger) {
    return new CalendarPresenterImpl(calendarDateBottomSheetPresenter, calendarOverviewPresenter, schedulePresenter, mobileSessionManager, searchProviderSupplier, viewEventLogger);
  }
}
