/*
 * Builds GalleryPageElementViewModel instances from eleven dependency providers. The constructor
 * and create only store the providers, so nothing is resolved while the factory is being set up.
 * Each get call asks every provider for a value once and hands the results to newInstance, which
 * is the single place that calls the view model constructor. Each get therefore produces a new
 * view model built from whatever the providers return at that moment. The factory keeps no view
 * model of its own, and its fields never change after construction.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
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

public final class GalleryPageElementViewModel_Factory implements Factory<GalleryPageElementViewModel> {
  /**
   * Providers are held instead of their values so that resolution waits until get. A provider that
   * cannot supply its value fails at that call, not when the factory is created.
   */
  private final Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Like every other provider here, these two are read on each get call and never cached, so each
   * view model receives whatever they return at that time.
   */
  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the eleven providers as given, with no null checks. A null provider only shows up as a
   * NullPointerException when get calls it.
   */
  public GalleryPageElementViewModel_Factory(
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.buildQuerySpecProvider = buildQuerySpecProvider;
    this.getRowColorFromColorConfigProvider = getRowColorFromColorConfigProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GalleryPageElementViewModel get() {
    // Arguments are read in the same order as newInstance's parameters, which in turn follows the
    // view model constructor. Adding or reordering a dependency means changing the field, the
    // constructor, create, get and newInstance together. Java evaluates the arguments left to
    // right, so if one provider throws, the providers after it are never called.
    return newInstance(buildQuerySpecProvider.get(), getRowColorFromColorConfigProvider.get(), queryRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), rowUnitRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), applicationRepositoryProvider.get(), viewModelLifecycleProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does. It resolves no provider, so
   * calling it has no side effects on the dependencies.
   */
  public static GalleryPageElementViewModel_Factory create(
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GalleryPageElementViewModel_Factory(buildQuerySpecProvider, getRowColorFromColorConfigProvider, queryRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, columnTypeProviderFactoryProvider, rowUnitRepositoryProvider, rowSequenceRepositoryProvider, applicationRepositoryProvider, viewModelLifecycleProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build a view model without going
   * through providers. If the view model constructor's signature changes, this is the only method
   * that calls it.
   */
  public static GalleryPageElementViewModel newInstance(
      BuildQuerySpecForFlatPageElementUseCase buildQuerySpecUseCase,
      GetRowColorFromColorConfigUseCase getRowColorUseCase, QueryRepository queryRepository,
      RowRepository rowRepository, ColumnRepository columnRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory, RowUnitRepository rowUnitRepository,
      RowSequenceRepository rowSequenceRepository, ApplicationRepository applicationRepository,
      ViewModelLifecycle viewModelLifecycle, SavedStateHandle savedStateHandle) {
    return new GalleryPageElementViewModel(buildQuerySpecUseCase, getRowColorUseCase, queryRepository, rowRepository, columnRepository, columnTypeProviderFactory, rowUnitRepository, rowSequenceRepository, applicationRepository, viewModelLifecycle, savedStateHandle);
  }
}
