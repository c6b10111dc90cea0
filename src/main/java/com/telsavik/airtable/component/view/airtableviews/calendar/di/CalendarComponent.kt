/*
 * Dagger component that builds the calendar view and its presenters under the CalendarSingleton
 * scope, so scoped bindings such as CalendarPresenterImpl live as long as one component instance.
 * Values the caller owns are bound through the builder, while app-wide and session services come
 * from the entry point. Dagger's generated build() needs the entry point and every instance
 * argument set first.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di

import android.content.Context
import com.telsavik.airtable.activity.SearchProvider
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.sync.WithSyncComponent
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Observable
import java.util.function.Supplier

@CalendarSingleton
@Component(
    dependencies = [CalendarComponentEntryPoint::class],
    modules = [CalendarModule::class],
)
interface CalendarComponent : WithSyncComponent {

    fun calendarView(): CalendarView

    fun calendarPresenter(): CalendarPresenter

    fun calendarDateBottomSheetPresenter(): CalendarDateBottomSheetPresenter

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun viewDataReadyObservable(@ViewDataObservable observable: Observable<ViewType>): Builder

        @BindsInstance
        fun searchProviderSupplier(supplier: Supplier<SearchProvider?>): Builder

        /**
         * Set as a component dependency, so only the getters it declares can be injected from
         * outside.
         */
        fun entryPoint(entryPoint: CalendarComponentEntryPoint): Builder

        fun build(): CalendarComponent
    }
}
