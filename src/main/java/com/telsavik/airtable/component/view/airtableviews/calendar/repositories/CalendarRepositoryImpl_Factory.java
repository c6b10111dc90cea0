/*
 * Builds CalendarRepositoryImpl objects for Dagger and holds one Provider for each of the seven
 * constructor dependencies. Each get() call takes one value from every provider and passes them,
 * in constructor order, to newInstance. newInstance calls the CalendarRepositoryImpl constructor
 * directly. create() only wraps the providers, so no dependency is looked up until get() runs. The
 * static newInstance can also be called with dependencies that are already built, without going
 * through any provider.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.repositories;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Turns off unchecked and raw-type warnings for the whole class. This has no effect on how the
 * class behaves.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  // The providers are kept unresolved. Each one is asked for a value only inside get(), once per
  // get() call.
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<DateColumnDataProvider> dateColumnDataProvider;

  // Only stores the seven providers and calls none of them, so building the factory never looks up
  // a dependency.
  public CalendarRepositoryImpl_Factory(Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.dateColumnDataProvider = dateColumnDataProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    // The seven provider calls run left to right, in constructor order. If one provider throws,
    // later providers are not called and the constructor never runs.
    return newInstance(mobileSessionManagerProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), dateColumnDataProvider.get());
  }

  // Does the same as the constructor. Each call returns a new factory and does not reuse an
  // earlier one.
  public static CalendarRepositoryImpl_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider) {
    return new CalendarRepositoryImpl_Factory(mobileSessionManagerProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, dateColumnDataProvider);
  }

  // Passes dependencies that are already resolved straight to the constructor. Code that has no
  // providers can use this to build an instance with the same argument order.
  public static CalendarRepositoryImpl newInstance(MobileSessionManager mobileSessionManager,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, TableRepository tableRepository,
      RowRepository rowRepository, ColumnRepository columnRepository,
      DateColumnDataProvider dateColumnDataProvider) {
    return new CalendarRepositoryImpl(mobileSessionManager, columnTypeProviderFactory, applicationRepository, tableRepository, rowRepository, columnRepository, dateColumnDataProvider);
  }
}
