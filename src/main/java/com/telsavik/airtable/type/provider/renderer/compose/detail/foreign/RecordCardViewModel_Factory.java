/*
 * Builds RecordCardViewModel instances for Dagger from five injected dependencies: column type
 * provider factory, row unit, application, table and column repositories. The constructor keeps
 * one Provider for each. get asks every provider for its value and hands the values to
 * newInstance, which calls the view-model constructor in the same fixed order.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordCardViewModel_Factory implements Factory<RecordCardViewModel> {
  // Providers stay unresolved until get runs, so building the factory creates no repository.
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public RecordCardViewModel_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public RecordCardViewModel get() {
    // Resolves the five providers left to right. If one throws, the later providers are not
    // queried and no view model is built.
    return newInstance(columnTypeProviderFactoryProvider.get(), rowUnitRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  // Static wrapper that forwards the providers to the constructor without resolving any of them.
  public static RecordCardViewModel_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new RecordCardViewModel_Factory(columnTypeProviderFactoryProvider, rowUnitRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, columnRepositoryProvider);
  }

  // Builds the view model directly from resolved dependencies, bypassing providers. get routes
  // through it, so both paths pass arguments in one order.
  public static RecordCardViewModel newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory, RowUnitRepository rowUnitRepository,
      ApplicationRepository applicationRepository, TableRepository tableRepository,
      ColumnRepository columnRepository) {
    return new RecordCardViewModel(columnTypeProviderFactory, rowUnitRepository, applicationRepository, tableRepository, columnRepository);
  }
}
