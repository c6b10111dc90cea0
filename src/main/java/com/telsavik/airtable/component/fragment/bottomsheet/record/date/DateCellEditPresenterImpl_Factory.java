/*
 * Builds DateCellEditPresenterImpl objects for Dagger from five providers: the active application,
 * column type factory, date utilities, column repository and row repository. get() resolves each
 * provider in turn and passes the results to newInstance. newInstance calls the presenter's
 * constructor, so every get() returns a newly constructed presenter.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory used wherever a DateCellEditPresenterImpl is requested. The providers are stored here
 * and are not called until get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateCellEditPresenterImpl_Factory implements Factory<DateCellEditPresenterImpl> {
  private final Provider<Application> activeApplicationProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  public DateCellEditPresenterImpl_Factory(Provider<Application> activeApplicationProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  // Resolves all five providers at call time, in constructor-argument order, and then constructs
  // the presenter.
  @Override
  public DateCellEditPresenterImpl get() {
    return newInstance(activeApplicationProvider.get(), columnTypeProviderFactoryProvider.get(), dateUtilsProvider.get(), columnRepositoryProvider.get(), rowRepositoryProvider.get());
  }

  // Static constructor wrapper; the argument order must match both the constructor and the fields.
  public static DateCellEditPresenterImpl_Factory create(
      Provider<Application> activeApplicationProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new DateCellEditPresenterImpl_Factory(activeApplicationProvider, columnTypeProviderFactoryProvider, dateUtilsProvider, columnRepositoryProvider, rowRepositoryProvider);
  }

  // Builds a presenter from already-resolved values without going through any provider.
  public static DateCellEditPresenterImpl newInstance(Application activeApplication,
      ColumnTypeProviderFactory columnTypeProviderFactory, DateUtils dateUtils,
      ColumnRepository columnRepository, RowRepository rowRepository) {
    return new DateCellEditPresenterImpl(activeApplication, columnTypeProviderFactory, dateUtils, columnRepository, rowRepository);
  }
}
