/*
 * Supplies a CalendarPagerAdapter built from a context, the calendar overview and schedule
 * presenters, and an exception logger. get() resolves all four providers on every call and passes
 * the values to the static provideCalendarPagerAdapter, which delegates to
 * CalendarModule.Companion and rejects a null result. Callers can also call the static method
 * directly with ready values, skipping the providers, as DaggerCalendarComponent does. This class
 * caches nothing, so whether a new adapter appears each time depends on the module method and any
 * scoping around this factory.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenter;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenter;
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalendarModule_Companion_ProvideCalendarPagerAdapterFactory implements Factory<CalendarPagerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<CalendarOverviewPresenter> calendarPresenterProvider;

  private final Provider<SchedulePresenter> schedulePresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CalendarModule_Companion_ProvideCalendarPagerAdapterFactory(
      Provider<Context> contextProvider,
      Provider<CalendarOverviewPresenter> calendarPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.calendarPresenterProvider = calendarPresenterProvider;
    this.schedulePresenterProvider = schedulePresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CalendarPagerAdapter get() {
    // The providers are resolved in argument order each time, so a scoped presenter provider
    // yields the same presenter for every adapter.
    return provideCalendarPagerAdapter(contextProvider.get(), calendarPresenterProvider.get(), schedulePresenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static CalendarModule_Companion_ProvideCalendarPagerAdapterFactory create(
      Provider<Context> contextProvider,
      Provider<CalendarOverviewPresenter> calendarPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CalendarModule_Companion_ProvideCalendarPagerAdapterFactory(contextProvider, calendarPresenterProvider, schedulePresenterProvider, exceptionLoggerProvider);
  }

  public static CalendarPagerAdapter provideCalendarPagerAdapter(Context context,
      CalendarOverviewPresenter calendarPresenter, SchedulePresenter schedulePresenter,
      ExceptionLogger exceptionLogger) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(CalendarModule.Companion.provideCalendarPagerAdapter(context, calendarPresenter, schedulePresenter, exceptionLogger));
  }
}
