/*
 * Binds the calendar's implementation classes to the interfaces the rest of the calendar code asks
 * for, and builds the view objects by hand. CalendarView is created with a CalendarPagerAdapter
 * that holds the overview and schedule presenters. The view is also given callbacks that hand
 * record taps to the Navigator. The sync state manager is added to a set of SyncStateManager
 * bindings rather than bound alone.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di

import android.content.Context
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenterImpl
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepositoryImpl
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarPagerAdapter
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.CalendarViewSyncStateManagerImpl
import com.telsavik.airtable.sync.SyncStateManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet

/**
 * Lets Hilt accept this module without an InstallIn annotation, since it is listed on the plain
 * Dagger CalendarComponent instead.
 */
@DisableInstallInCheck
@Module
interface CalendarModule {

    @Binds
    fun provideCalendarRepository(calendarRepositoryImpl: CalendarRepositoryImpl): CalendarRepository

    @Binds
    fun provideCalendarPresenter(calendarPresenterImpl: CalendarPresenterImpl): CalendarPresenter

    @Binds
    fun provideCalendarOverviewPresenter(calendarOverviewPresenterImpl: CalendarOverviewPresenterImpl): CalendarOverviewPresenter

    @Binds
    fun provideSchedulePresenter(schedulePresenterImpl: SchedulePresenterImpl): SchedulePresenter

    @Binds
    fun provideCalendarDateBottomSheetPresenter(calendarDateBottomSheetPresenterImpl: CalendarDateBottomSheetPresenterImpl): CalendarDateBottomSheetPresenter

    /**
     * IntoSet contributes this manager as one element of a Set<SyncStateManager>, so other
     * managers can join the same set without conflicting bindings.
     */
    @Binds
    @IntoSet
    fun provideCalendarViewSyncStateManager(calendarViewSyncStateManager: CalendarViewSyncStateManagerImpl): SyncStateManager

    companion object {

        /**
         * Unscoped, so each request for CalendarView builds a fresh view with a fresh adapter.
         */
        @Provides
        fun provideCalendarView(
            context: Context,
            calendarPagerAdapter: CalendarPagerAdapter,
            navigator: Navigator
        ): CalendarView =
            CalendarView(
                context = context,
                adapter = calendarPagerAdapter
            ).apply {
                // Record-detail requests from the view are forwarded to the Navigator extension
                // with the same context, table id and row id.
                val providedCallbacks = object : CalendarView.Callbacks {
                    override fun startRecordDetailView(
                        context: Context,
                        tableId: String,
                        rowId: String
                    ) {
                        navigator.navigateToRecordDetailView(
                            context = context,
                            tableId = tableId,
                            rowId = rowId,
                        )
                    }
                }
                // Set inside apply, so the callbacks are in place before the view is returned to
                // any caller.
                callbacks = providedCallbacks
            }

        @Provides
        fun provideCalendarPagerAdapter(
            context: Context,
            calendarPresenter: CalendarOverviewPresenter,
            schedulePresenter: SchedulePresenter,
            exceptionLogger: ExceptionLogger
        ): CalendarPagerAdapter {
            // The adapter gets both page presenters, overview first and schedule second, plus the
            // exception logger.
            return CalendarPagerAdapter(context, calendarPresenter, schedulePresenter, exceptionLogger)
        }
    }
}
