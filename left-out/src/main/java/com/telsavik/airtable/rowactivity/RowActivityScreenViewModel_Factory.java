/*
 * Builds RowActivityScreenViewModel objects from eight dependencies: repositories for row
 * activity, applications, rows, row units, columns and the user session, plus a column-type
 * provider factory and a Toaster. The constructor and create() only store providers and resolve
 * none of them. Each call to get() resolves all eight providers and hands the results to
 * newInstance, which is the only place that calls the view model's constructor. Each provider is
 * asked anew on every get(), so whether two view models share a dependency depends on how that
 * provider is scoped.
 */
package com.telsavik.airtable.rowactivity;

import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rowactivity.RowActivityRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowActivityScreenViewModel_Factory implements Factory<RowActivityScreenViewModel> {
  /**
   * Each of the eight provider fields is final and is set once in the constructor. None is read
   * before get() runs, so building this factory is cheap even if some dependencies are costly to
   * create.
   */
  private final Provider<RowActivityRepository> rowActivityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * Takes its arguments in the same order as create() and newInstance, so adding or removing a
   * dependency means changing all three signatures together.
   */
  public RowActivityScreenViewModel_Factory(
      Provider<RowActivityRepository> rowActivityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Toaster> toasterProvider) {
    this.rowActivityRepositoryProvider = rowActivityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public RowActivityScreenViewModel get() {
    // Resolves the providers left to right in field order, one get() call each, and builds a new
    // view model from the results. If any provider throws, no view model is built.
    return newInstance(rowActivityRepositoryProvider.get(), applicationRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), userSessionRepositoryProvider.get(), toasterProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. Unlike the KeyModule
   * factories, this one keeps no shared instance, because each instance holds its own providers.
   */
  public static RowActivityScreenViewModel_Factory create(
      Provider<RowActivityRepository> rowActivityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Toaster> toasterProvider) {
    return new RowActivityScreenViewModel_Factory(rowActivityRepositoryProvider, applicationRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, columnTypeProviderFactoryProvider, userSessionRepositoryProvider, toasterProvider);
  }

  /**
   * Static so code that already holds resolved dependencies can build the view model directly. The
   * arguments are passed straight to the constructor in the listed order.
   */
  public static RowActivityScreenViewModel newInstance(
      RowActivityRepository rowActivityRepository, ApplicationRepository applicationRepository,
      RowRepository rowRepository, RowUnitRepository rowUnitRepository,
      ColumnRepository columnRepository, ColumnTypeProviderFactory columnTypeProviderFactory,
      UserSessionRepository userSessionRepository, Toaster toaster) {
    return new RowActivityScreenViewModel(rowActivityRepository, applicationRepository, rowRepository, rowUnitRepository, columnRepository, columnTypeProviderFactory, userSessionRepository, toaster);
  }
}
