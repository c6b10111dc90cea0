/*
 * Builds CalendarDayModalViewModel instances for Dagger from eight stored providers. Each get()
 * call asks every provider for a value and hands the results to newInstance, which calls the view
 * model's constructor. create is the static entry point that only wraps the providers. newInstance
 * can also be called directly with dependencies already in hand. The providers are the only state
 * the class keeps, so each provider's own scoping decides whether two view models share a
 * repository.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementViewStateBuilder;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarDayModalViewModel_Factory implements Factory<CalendarDayModalViewModel> {
  /**
   * Providers are stored rather than their values, so this class resolves nothing until get()
   * runs.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  /**
   * The saved state handle is supplied like the other dependencies, so each view model gets
   * whatever handle this provider yields at the moment get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CalendarDayModalViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.calendarPageElementViewStateBuilderProvider = calendarPageElementViewStateBuilderProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CalendarDayModalViewModel get() {
    // Providers are queried left to right, from the application repository to the saved state
    // handle, so a provider that throws stops creation before the constructor runs.
    return newInstance(applicationRepositoryProvider.get(), columnRepositoryProvider.get(), queryRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), calendarPageElementViewStateBuilderProvider.get(), pageRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without calling any of them; resolution is deferred to get().
   */
  public static CalendarDayModalViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CalendarDayModalViewModel_Factory(applicationRepositoryProvider, columnRepositoryProvider, queryRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, calendarPageElementViewStateBuilderProvider, pageRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely and passes all eight arguments to the constructor in the same
   * order, with no checks of its own, so a null argument reaches the constructor unchanged.
   */
  public static CalendarDayModalViewModel newInstance(
      ApplicationRepository applicationRepository, ColumnRepository columnRepository,
      QueryRepository queryRepository, RowRepository rowRepository,
      RowUnitRepository rowUnitRepository,
      CalendarPageElementViewStateBuilder calendarPageElementViewStateBuilder,
      PageRepository pageRepository, SavedStateHandle savedStateHandle) {
    return new CalendarDayModalViewModel(applicationRepository, columnRepository, queryRepository, rowRepository, rowUnitRepository, calendarPageElementViewStateBuilder, pageRepository, savedStateHandle);
  }
}
