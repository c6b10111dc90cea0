/*
 * Builds RecordDetailViewTableStateDelegateImpl objects by holding one provider per constructor
 * argument. The constructor and create only store the seven providers. Each get call resolves all
 * seven and passes them to newInstance, which calls the delegate constructor.
 * RecordDetailViewModel_Factory takes a provider of this same delegate type, so this factory can
 * supply it. Both factories also take MobileSessionManager, CoroutineDispatcher and
 * RecordDetailStore providers; whether they receive shared objects depends on how those are bound.
 */
package com.telsavik.airtable.activity.recorddetail;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecordDetailViewTableStateDelegateImpl_Factory implements Factory<RecordDetailViewTableStateDelegateImpl> {
  // The provider fields are final and set once, so each factory instance always draws on the same
  // seven sources.
  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // RecordDetailStore is also a dependency of RecordDetailViewModel_Factory, so the view model and
  // this delegate can receive a store from the same binding.
  private final Provider<RecordDetailStore> recordDetailStoreProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  // Stores references without calling any provider, so no dependency is resolved until get.
  public RecordDetailViewTableStateDelegateImpl_Factory(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecordDetailStore> recordDetailStoreProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recordDetailStoreProvider = recordDetailStoreProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
  }

  // Returns a new delegate on every call.
  @Override
  public RecordDetailViewTableStateDelegateImpl get() {
    // The arguments are evaluated left to right, so if one provider throws, the later ones are not
    // called and nothing is built. All seven argument types differ, so a misordered argument would
    // not compile.
    return newInstance(rowUnitRepositoryProvider.get(), defaultDispatcherProvider.get(), sessionManagerProvider.get(), exceptionLoggerProvider.get(), recordDetailStoreProvider.get(), applicationRepositoryProvider.get(), tableDataManagerProvider.get());
  }

  // Static equivalent of the constructor.
  public static RecordDetailViewTableStateDelegateImpl_Factory create(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecordDetailStore> recordDetailStoreProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    return new RecordDetailViewTableStateDelegateImpl_Factory(rowUnitRepositoryProvider, defaultDispatcherProvider, sessionManagerProvider, exceptionLoggerProvider, recordDetailStoreProvider, applicationRepositoryProvider, tableDataManagerProvider);
  }

  // Builds the delegate from ready-made values, so it can be called directly when the dependencies
  // are already in hand; get also uses it after resolving its providers.
  public static RecordDetailViewTableStateDelegateImpl newInstance(
      RowUnitRepository rowUnitRepository, CoroutineDispatcher defaultDispatcher,
      MobileSessionManager sessionManager, ExceptionLogger exceptionLogger,
      RecordDetailStore recordDetailStore, ApplicationRepository applicationRepository,
      TableDataManager tableDataManager) {
    return new RecordDetailViewTableStateDelegateImpl(rowUnitRepository, defaultDispatcher, sessionManager, exceptionLogger, recordDetailStore, applicationRepository, tableDataManager);
  }
}
