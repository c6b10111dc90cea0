/*
 * Creates ResolveCellValueToStringValueUseCase objects for Dagger by gathering four collaborators,
 * each from its own provider: a column type provider factory, an application repository, a row
 * unit repository and a column repository. The factory stores only providers, so the collaborators
 * are looked up each time get() runs, and each call yields a new use case. newInstance is the
 * construction step shared by get() and by callers that already hold the four objects.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveCellValueToStringValueUseCase_Factory implements Factory<ResolveCellValueToStringValueUseCase> {
  /**
   * Each field is final and set once in the constructor, so the factory's wiring cannot change
   * after creation. Only what the providers return can vary between calls.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public ResolveCellValueToStringValueUseCase_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public ResolveCellValueToStringValueUseCase get() {
    // The four get() calls run left to right, in the same order as the constructor's parameters.
    return newInstance(columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static ResolveCellValueToStringValueUseCase_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new ResolveCellValueToStringValueUseCase_Factory(columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider);
  }

  public static ResolveCellValueToStringValueUseCase newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ColumnRepository columnRepository) {
    return new ResolveCellValueToStringValueUseCase(columnTypeProviderFactory, applicationRepository, rowUnitRepository, columnRepository);
  }
}
