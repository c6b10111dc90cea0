/*
 * Builds the calendar view's object graph from four caller inputs and from the dependencies
 * exposed by a CalendarComponentEntryPoint. A caller gets a Builder from builder(), sets all four
 * inputs and calls build(), which yields a CalendarComponentImpl. Inside it, DoubleCheck providers
 * hold the four presenters, so each component makes at most one of each and shares it. The
 * repositories, data providers, pager adapter, calendar view and sync state manager are built anew
 * on every request. SwitchingProvider maps a numeric id to the constructor call for each
 * presenter.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di;

import android.content.Context;

import com.telsavik.airtable.activity.SearchProvider;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenter;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenterImpl;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenterImpl;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenter;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenterImpl;
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenterImpl;
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepositoryImpl;
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarPagerAdapter;
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView;
import com.telsavik.airtable.model.lib.api.ViewType;
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider;
import com.telsavik.airtable.sync.CalendarViewSyncStateManagerImpl;
import com.telsavik.airtable.sync.SyncStateManager;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Serves only as a holder for builder(); the private constructor prevents instances.
 */
public final class DaggerCalendarComponent {
  private DaggerCalendarComponent() {
  }

  public static CalendarComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs. Setters return the builder for chaining and may be called in any order or
   * more than once, with the last value winning.
   */
  private static final class Builder implements CalendarComponent.Builder {
    private CalendarComponentEntryPoint calendarComponentEntryPoint;

    private Context context;

    private Observable<ViewType> viewDataReadyObservable;

    private Supplier<SearchProvider> searchProviderSupplier;

    @Override
    public Builder entryPoint(CalendarComponentEntryPoint entryPoint) {
      // checkNotNull throws NullPointerException at once on a null argument, so a null never gets
      // as far as build().
      this.calendarComponentEntryPoint = Preconditions.checkNotNull(entryPoint);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder viewDataReadyObservable(Observable<ViewType> viewDataReadyObservable) {
      this.viewDataReadyObservable = Preconditions.checkNotNull(viewDataReadyObservable);
      return this;
    }

    @Override
    public Builder searchProviderSupplier(Supplier<SearchProvider> searchProviderSupplier) {
      this.searchProviderSupplier = Preconditions.checkNotNull(searchProviderSupplier);
      return this;
    }

    @Override
    public CalendarComponent build() {
      // A missing input makes build() throw IllegalStateException naming its type. The inputs are
      // checked in this order, so the first unset one is the one reported.
      Preconditions.checkBuilderRequirement(calendarComponentEntryPoint, CalendarComponentEntryPoint.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(viewDataReadyObservable, Observable.class);
      Preconditions.checkBuilderRequirement(searchProviderSupplier, Supplier.class);
      // Each build() returns a new component with its own presenter instances, even when called
      // twice on the same builder.
      return new CalendarComponentImpl(calendarComponentEntryPoint, context, viewDataReadyObservable, searchProviderSupplier);
    }
  }

  private static final class CalendarComponentImpl implements CalendarComponent {
    private final CalendarComponentEntryPoint calendarComponentEntryPoint;

    /**
     * Passed to each SwitchingProvider. Field initializers run before the constructor body, so
     * this is already set when initialize uses it.
     */
    private final CalendarComponentImpl calendarComponentImpl = this;

    private final Context context;

    private final Observable<ViewType> viewDataReadyObservable;

    private final Supplier<SearchProvider> searchProviderSupplier;

    /**
     * These four provider fields are null until initialize runs at the end of the constructor.
     */
    Provider<CalendarOverviewPresenterImpl> calendarOverviewPresenterImplProvider;

    Provider<SchedulePresenterImpl> schedulePresenterImplProvider;

    Provider<CalendarDateBottomSheetPresenterImpl> calendarDateBottomSheetPresenterImplProvider;

    Provider<CalendarPresenterImpl> calendarPresenterImplProvider;

    CalendarComponentImpl(CalendarComponentEntryPoint calendarComponentEntryPoint,
        Context context, Observable<ViewType> viewDataReadyObservable,
        Supplier<SearchProvider> searchProviderSupplier) {
      this.calendarComponentEntryPoint = calendarComponentEntryPoint;
      this.context = context;
      this.viewDataReadyObservable = viewDataReadyObservable;
      this.searchProviderSupplier = searchProviderSupplier;
      // initialize only wraps SwitchingProviders, so no presenter is built until one of the
      // providers is first asked.
      initialize(calendarComponentEntryPoint, context, viewDataReadyObservable, searchProviderSupplier);

    }

    /**
     * Builds a new DateColumnDataProvider on each call. checkNotNullFromComponent throws
     * NullPointerException if the entry point returns null for any dependency.
     */
    DateColumnDataProvider dateColumnDataProvider() {
      return new DateColumnDataProvider(Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.dateUtils()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.json()));
    }

    /**
     * Unscoped, so the overview, schedule and bottom-sheet presenters, which each call this, each
     * get their own repository and their own DateColumnDataProvider.
     */
    CalendarRepositoryImpl calendarRepositoryImpl() {
      return new CalendarRepositoryImpl(Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.sessionManager()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.typeProviderFactory()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.applicationRepository()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.tableRepository()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.rowRepository()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.columnRepository()), dateColumnDataProvider());
    }

    /**
     * Builds a new adapter on every call, but its presenters come from the scoped providers. Every
     * adapter therefore shares the same overview and schedule presenters, which are also the ones
     * handed to CalendarPresenterImpl.
     */
    CalendarPagerAdapter calendarPagerAdapter() {
      return CalendarModule_Companion_ProvideCalendarPagerAdapterFactory.provideCalendarPagerAdapter(context, calendarOverviewPresenterImplProvider.get(), schedulePresenterImplProvider.get(), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.exceptionLogger()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CalendarComponentEntryPoint calendarComponentEntryPoint,
        final Context context, final Observable<ViewType> viewDataReadyObservable,
        final Supplier<SearchProvider> searchProviderSupplier) {
      // DoubleCheck caches the first value from the wrapped SwitchingProvider, making each
      // presenter a single instance per component. The ids map as 0 overview, 1 schedule, 2
      // calendar presenter and 3 bottom sheet. The order of these assignments does not matter,
      // because nothing is built until a get().
      this.calendarOverviewPresenterImplProvider = DoubleCheck.provider(new SwitchingProvider<CalendarOverviewPresenterImpl>(calendarComponentImpl, 0));
      this.schedulePresenterImplProvider = DoubleCheck.provider(new SwitchingProvider<SchedulePresenterImpl>(calendarComponentImpl, 1));
      this.calendarDateBottomSheetPresenterImplProvider = DoubleCheck.provider(new SwitchingProvider<CalendarDateBottomSheetPresenterImpl>(calendarComponentImpl, 3));
      this.calendarPresenterImplProvider = DoubleCheck.provider(new SwitchingProvider<CalendarPresenterImpl>(calendarComponentImpl, 2));
    }

    /**
     * Builds a fresh manager on each call from the entry point's date-column range observable,
     * exception logger and view repository.
     */
    CalendarViewSyncStateManagerImpl calendarViewSyncStateManagerImpl() {
      return new CalendarViewSyncStateManagerImpl(Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.dateColumnRangeObservable()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.viewRepository()));
    }

    @Override
    public Set<SyncStateManager> syncStateManagers() {
      // Returns a one-element immutable set that holds a new manager each call, so two calls give
      // two distinct managers.
      return ImmutableSet.<SyncStateManager>of(calendarViewSyncStateManagerImpl());
    }

    @Override
    public CalendarView calendarView() {
      // Each call builds a new view and pager adapter. The navigator comes from the entry point
      // and is checked for null.
      return CalendarModule_Companion_ProvideCalendarViewFactory.provideCalendarView(context, calendarPagerAdapter(), Preconditions.checkNotNullFromComponent(calendarComponentEntryPoint.navigator()));
    }

    @Override
    public CalendarPresenter calendarPresenter() {
      // The first call builds CalendarPresenterImpl and, through it, the other three presenters;
      // later calls return that same instance.
      return calendarPresenterImplProvider.get();
    }

    @Override
    public CalendarDateBottomSheetPresenter calendarDateBottomSheetPresenter() {
      // If CalendarPresenterImpl was built first, this returns the instance it already received.
      // Otherwise it creates the presenter now, and CalendarPresenterImpl reuses it later.
      return calendarDateBottomSheetPresenterImplProvider.get();
    }

    /**
     * Dispatches on id instead of using one class per binding. The unchecked cast to T holds only
     * because initialize pairs each id with the matching type parameter.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CalendarComponentImpl calendarComponentImpl;

      private final int id;

      SwitchingProvider(CalendarComponentImpl calendarComponentImpl, int id) {
        this.calendarComponentImpl = calendarComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenterImpl 
          // viewDataReadyObservable is the builder input passed unchanged. Every other argument
          // except the repository comes from the entry point.
          return (T) new CalendarOverviewPresenterImpl(calendarComponentImpl.calendarRepositoryImpl(), calendarComponentImpl.viewDataReadyObservable, Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.dateColumnRangeObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableViewEventObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.viewLogger()));

          case 1: // com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenterImpl 
          return (T) new SchedulePresenterImpl(calendarComponentImpl.calendarRepositoryImpl(), calendarComponentImpl.viewDataReadyObservable, Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableViewEventObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.dateColumnRangeObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.viewLogger()));

          case 2: // com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarPresenterImpl 
          // Takes the other three presenters from their DoubleCheck providers, which ties them
          // into one shared set. searchProviderSupplier is passed through unresolved, so the
          // presenter can ask for the search provider later.
          return (T) new CalendarPresenterImpl(calendarComponentImpl.calendarDateBottomSheetPresenterImplProvider.get(), calendarComponentImpl.calendarOverviewPresenterImplProvider.get(), calendarComponentImpl.schedulePresenterImplProvider.get(), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.sessionManager()), calendarComponentImpl.searchProviderSupplier, Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.viewLogger()));

          case 3: // com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetPresenterImpl 
          // Gets its own repository from calendarRepositoryImpl() and takes the table, column and
          // row repositories straight from the entry point.
          return (T) new CalendarDateBottomSheetPresenterImpl(calendarComponentImpl.calendarRepositoryImpl(), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.sessionManager()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.modelSyncApiWrapper()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableViewEventObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.dateColumnRangeObservable()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.dateUtils()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.tableRepository()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.columnRepository()), Preconditions.checkNotNullFromComponent(calendarComponentImpl.calendarComponentEntryPoint.rowRepository()));

          // initialize creates only ids 0 to 3, so any other id means this switch and initialize
          // disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
