/*
 * Builds CalendarPageElementViewModel for Dagger from ten providers. Six are repositories, for
 * applications, columns, queries, rows, row units and row sequences. The others are a query-spec
 * use case for flat page elements, CalendarPageElementViewStateBuilder, a SavedStateHandle and a
 * ViewModelLifecycle. The constructor and create only keep the providers. get resolves all ten in
 * one pass and forwards them to newInstance, which calls the view model's constructor. Because get
 * resolves afresh on every call, each call produces a distinct view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.usecases.BuildQuerySpecForFlatPageElementUseCase;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarPageElementViewModel_Factory implements Factory<CalendarPageElementViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  /**
   * The view-state builder comes from its own provider;
   * CalendarPageElementViewStateBuilder_Factory in this package is what constructs objects of that
   * type.
   */
  private final Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider;

  /**
   * In Hilt, SavedStateHandle and ViewModelLifecycle belong to the view-model component, so these
   * two providers can only be filled where that component supplies them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  /**
   * Stores each provider without calling it, so creating this factory never constructs any
   * repository, use case or builder.
   */
  public CalendarPageElementViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.buildQuerySpecProvider = buildQuerySpecProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.calendarPageElementViewStateBuilderProvider = calendarPageElementViewStateBuilderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public CalendarPageElementViewModel get() {
    // All ten get calls finish, left to right in parameter order, before the constructor runs. If
    // any provider throws, no view model is built and the exception propagates from this method.
    return newInstance(applicationRepositoryProvider.get(), buildQuerySpecProvider.get(), columnRepositoryProvider.get(), queryRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), calendarPageElementViewStateBuilderProvider.get(), savedStateHandleProvider.get(), viewModelLifecycleProvider.get());
  }

  /**
   * Equivalent to the constructor; it only wraps the ten providers and resolves none of them.
   */
  public static CalendarPageElementViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<CalendarPageElementViewStateBuilder> calendarPageElementViewStateBuilderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    return new CalendarPageElementViewModel_Factory(applicationRepositoryProvider, buildQuerySpecProvider, columnRepositoryProvider, queryRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, rowSequenceRepositoryProvider, calendarPageElementViewStateBuilderProvider, savedStateHandleProvider, viewModelLifecycleProvider);
  }

  /**
   * The parameters keep names ending in Provider but hold resolved objects. The ten arguments are
   * positional and follow the constructor's order exactly.
   */
  public static CalendarPageElementViewModel newInstance(
      ApplicationRepository applicationRepositoryProvider,
      BuildQuerySpecForFlatPageElementUseCase buildQuerySpecProvider,
      ColumnRepository columnRepositoryProvider, QueryRepository queryRepositoryProvider,
      RowRepository rowRepositoryProvider, RowUnitRepository rowUnitRepositoryProvider,
      RowSequenceRepository rowSequenceRepositoryProvider,
      CalendarPageElementViewStateBuilder calendarPageElementViewStateBuilderProvider,
      SavedStateHandle savedStateHandleProvider, ViewModelLifecycle viewModelLifecycleProvider) {
    // No argument is checked or copied here; the view model receives exactly the objects the
    // providers returned.
    return new CalendarPageElementViewModel(applicationRepositoryProvider, buildQuerySpecProvider, columnRepositoryProvider, queryRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, rowSequenceRepositoryProvider, calendarPageElementViewStateBuilderProvider, savedStateHandleProvider, viewModelLifecycleProvider);
  }
}
