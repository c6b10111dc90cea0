/*
 * Builds RowPreviewListScreenViewModel from ten dependencies: a column type provider factory, an
 * exception logger, seven repositories and the saved state handle. create wraps the providers, and
 * get resolves each one in turn and hands the values to newInstance, which invokes the
 * constructor. Nothing is resolved when the factory is made. Every get() call resolves all ten
 * providers again and returns a new view model.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowPreviewListScreenViewModel_Factory implements Factory<RowPreviewListScreenViewModel> {
  /**
   * There is one provider per constructor parameter, declared in the constructor's order. Each is
   * final and read only inside get().
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * The saved state handle comes through a provider like the repositories, so its value is taken
   * at each get() call rather than fixed when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers, so a failure inside any provider surfaces later, from get(), not
   * here.
   */
  public RowPreviewListScreenViewModel_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RowPreviewListScreenViewModel get() {
    // Providers are called left to right in parameter order. If one throws, the ones after it are
    // not called and no view model is created. The result is a fresh object each time, and any
    // sharing happens inside the providers.
    return newInstance(columnTypeProviderFactoryProvider.get(), exceptionLoggerProvider.get(), rowSequenceRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), pageRepositoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory around the given providers on each call and adds no caching of its own.
   */
  public static RowPreviewListScreenViewModel_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RowPreviewListScreenViewModel_Factory(columnTypeProviderFactoryProvider, exceptionLoggerProvider, rowSequenceRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, pageRepositoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model from values already in hand. get() uses this path, and it works
   * without any providers. Arguments pass straight through, so null handling is left to the
   * constructor.
   */
  public static RowPreviewListScreenViewModel newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory, ExceptionLogger exceptionLogger,
      RowSequenceRepository rowSequenceRepository, TableRepository tableRepository,
      RowRepository rowRepository, ColumnRepository columnRepository, PageRepository pageRepository,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      SavedStateHandle savedStateHandle) {
    return new RowPreviewListScreenViewModel(columnTypeProviderFactory, exceptionLogger, rowSequenceRepository, tableRepository, rowRepository, columnRepository, pageRepository, applicationRepository, rowUnitRepository, savedStateHandle);
  }
}
