/*
 * Supplies a CalendarView from a context, a CalendarPagerAdapter and a Navigator by delegating to
 * CalendarModule.Companion.provideCalendarView. get() resolves the three providers on each call,
 * so if the adapter provider is unscoped each view gets its own adapter. The static method lets
 * callers pass ready values instead.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di;

import android.content.Context;

import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarPagerAdapter;
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalendarModule_Companion_ProvideCalendarViewFactory implements Factory<CalendarView> {
  private final Provider<Context> contextProvider;

  private final Provider<CalendarPagerAdapter> calendarPagerAdapterProvider;

  private final Provider<Navigator> navigatorProvider;

  public CalendarModule_Companion_ProvideCalendarViewFactory(Provider<Context> contextProvider,
      Provider<CalendarPagerAdapter> calendarPagerAdapterProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.calendarPagerAdapterProvider = calendarPagerAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CalendarView get() {
    // Nothing is cached here; every get() resolves all three providers again before building.
    return provideCalendarView(contextProvider.get(), calendarPagerAdapterProvider.get(), navigatorProvider.get());
  }

  public static CalendarModule_Companion_ProvideCalendarViewFactory create(
      Provider<Context> contextProvider,
      Provider<CalendarPagerAdapter> calendarPagerAdapterProvider,
      Provider<Navigator> navigatorProvider) {
    return new CalendarModule_Companion_ProvideCalendarViewFactory(contextProvider, calendarPagerAdapterProvider, navigatorProvider);
  }

  public static CalendarView provideCalendarView(Context context,
      CalendarPagerAdapter calendarPagerAdapter, Navigator navigator) {
    // A null from the module method becomes a NullPointerException here, so a null view never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(CalendarModule.Companion.provideCalendarView(context, calendarPagerAdapter, navigator));
  }
}
