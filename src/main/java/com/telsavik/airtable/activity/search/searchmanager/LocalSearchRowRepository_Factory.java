/*
 * Creates LocalSearchRowRepository objects from eight dependency providers that are kept in final
 * fields. create() wraps the providers in a new factory. get() resolves every provider once and
 * hands the results to newInstance(), which calls the repository constructor directly, so
 * newInstance() can also build a repository from objects already in hand. The factory holds no
 * other state and caches nothing, so each get() yields a new repository.
 */
package com.telsavik.airtable.activity.search.searchmanager;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so a repository can be requested through get(). Every provider field is final
 * and is assigned only by the constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalSearchRowRepository_Factory implements Factory<LocalSearchRowRepository> {
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs. A
  // null provider is not rejected here; it would fail with a NullPointerException only inside
  // get().
  public LocalSearchRowRepository_Factory(Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider, Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public LocalSearchRowRepository get() {
    // Java evaluates these arguments left to right, so the session manager is resolved first and
    // the exception logger last. If any provider throws, the later providers are not called and no
    // repository is built. The argument order must match newInstance, and because the eight types
    // are all distinct, a swapped pair fails to compile.
    return newInstance(sessionManagerProvider.get(), rowUnitRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  // Static alternative to the constructor; it returns a new factory on each call, not a shared
  // one.
  public static LocalSearchRowRepository_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider, Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LocalSearchRowRepository_Factory(sessionManagerProvider, rowUnitRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, exceptionLoggerProvider);
  }

  // Passes its arguments straight to the repository constructor without null checks, so any null
  // reaches LocalSearchRowRepository unchanged.
  public static LocalSearchRowRepository newInstance(MobileSessionManager sessionManager,
      RowUnitRepository rowUnitRepository, ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, ViewRepository viewRepository,
      RowRepository rowRepository, ColumnRepository columnRepository,
      ExceptionLogger exceptionLogger) {
    return new LocalSearchRowRepository(sessionManager, rowUnitRepository, columnTypeProviderFactory, applicationRepository, viewRepository, rowRepository, columnRepository, exceptionLogger);
  }
}
