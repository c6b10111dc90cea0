/*
 * Builds RecordDetailViewModel objects for dependency injection by holding one provider per
 * constructor argument. The constructor and create only store the fourteen providers; nothing is
 * built until get is called. Each get call asks every provider for a value, in the view model's
 * parameter order, and passes the results to newInstance, which calls the view model constructor.
 * Whether repeated calls share dependencies depends on how each provider is bound, not on this
 * class.
 */
package com.telsavik.airtable.activity.recorddetail;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsDataManager;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.repositories.RecentlyOpenedRowsRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The warning suppressions cover the raw and unchecked provider types used here and change nothing
 * at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecordDetailViewModel_Factory implements Factory<RecordDetailViewModel> {
  // Each provider field is final and set once in the constructor, so a factory instance always
  // resolves the same fourteen sources.
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  // Feeds the GetTableDataForSessionLaunchHelper argument, which is passed through to the view
  // model without change.
  private final Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider;

  // Typed as the concrete Impl class, and RecordDetailViewTableStateDelegateImpl_Factory below
  // builds that same type, so it can serve this provider.
  private final Provider<RecordDetailViewTableStateDelegateImpl> recordDetailViewTableStateDelegateImplProvider;

  // Supplies the single CoroutineDispatcher argument, passed to the view model as
  // defaultDispatcher.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<RecordDetailStore> recordDetailStoreProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  private final Provider<RecordDetailViewModelLoggerHelper> recordDetailViewModelLoggerHelperProvider;

  // The only String dependency; the value reaches the view model as serverUrl with no check here,
  // so a null or empty string passes straight through.
  private final Provider<String> serverUrlProvider;

  // The SavedStateHandle is requested on each get like every other dependency, so each view model
  // receives whatever this provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores references and calls no provider, so building the factory cannot fail because a
  // dependency is unavailable.
  public RecordDetailViewModel_Factory(Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider,
      Provider<RecordDetailViewTableStateDelegateImpl> recordDetailViewTableStateDelegateImplProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<RecordDetailStore> recordDetailStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RecordDetailViewModelLoggerHelper> recordDetailViewModelLoggerHelperProvider,
      Provider<String> serverUrlProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.linkedRecordsDataManagerProvider = linkedRecordsDataManagerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.getTableDataForSessionLaunchHelperProvider = getTableDataForSessionLaunchHelperProvider;
    this.recordDetailViewTableStateDelegateImplProvider = recordDetailViewTableStateDelegateImplProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.recentlyOpenedRowsRepositoryProvider = recentlyOpenedRowsRepositoryProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.recordDetailStoreProvider = recordDetailStoreProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.recordDetailViewModelLoggerHelperProvider = recordDetailViewModelLoggerHelperProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Produces a new view model on every call.
  @Override
  public RecordDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order written;
    // if one throws, the later providers are never called and no view model is created. All
    // fourteen argument types differ, so a misordered argument would not compile.
    return newInstance(sessionManagerProvider.get(), rowRepositoryProvider.get(), linkedRecordsDataManagerProvider.get(), tableRepositoryProvider.get(), getTableDataForSessionLaunchHelperProvider.get(), recordDetailViewTableStateDelegateImplProvider.get(), defaultDispatcherProvider.get(), recentlyOpenedRowsRepositoryProvider.get(), userSharedPreferencesRepositoryProvider.get(), recordDetailStoreProvider.get(), modelSyncApiProvider.get(), recordDetailViewModelLoggerHelperProvider.get(), serverUrlProvider.get(), savedStateHandleProvider.get());
  }

  // Static entry point that has the same effect as the constructor, so callers do not need to use
  // new.
  public static RecordDetailViewModel_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider,
      Provider<RecordDetailViewTableStateDelegateImpl> recordDetailViewTableStateDelegateImplProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<RecordDetailStore> recordDetailStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RecordDetailViewModelLoggerHelper> recordDetailViewModelLoggerHelperProvider,
      Provider<String> serverUrlProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // Argument order must match the constructor's parameter order.
    return new RecordDetailViewModel_Factory(sessionManagerProvider, rowRepositoryProvider, linkedRecordsDataManagerProvider, tableRepositoryProvider, getTableDataForSessionLaunchHelperProvider, recordDetailViewTableStateDelegateImplProvider, defaultDispatcherProvider, recentlyOpenedRowsRepositoryProvider, userSharedPreferencesRepositoryProvider, recordDetailStoreProvider, modelSyncApiProvider, recordDetailViewModelLoggerHelperProvider, serverUrlProvider, savedStateHandleProvider);
  }

  // Builds the view model from ready-made values rather than providers, so it can be called
  // directly when the dependencies are already in hand; get also uses it after resolving its
  // providers.
  public static RecordDetailViewModel newInstance(MobileSessionManager sessionManager,
      RowRepository rowRepository, LinkedRecordsDataManager linkedRecordsDataManager,
      TableRepository tableRepository,
      GetTableDataForSessionLaunchHelper getTableDataForSessionLaunchHelper,
      RecordDetailViewTableStateDelegateImpl recordDetailViewTableStateDelegate,
      CoroutineDispatcher defaultDispatcher, RecentlyOpenedRowsRepository recentlyOpenedRowsRepository,
      UserSharedPreferencesRepository userSharedPreferencesRepository,
      RecordDetailStore recordDetailStore, ModelSyncApiWrapper modelSyncApi,
      RecordDetailViewModelLoggerHelper recordDetailViewModelLoggerHelper, String serverUrl,
      SavedStateHandle savedStateHandle) {
    return new RecordDetailViewModel(sessionManager, rowRepository, linkedRecordsDataManager, tableRepository, getTableDataForSessionLaunchHelper, recordDetailViewTableStateDelegate, defaultDispatcher, recentlyOpenedRowsRepository, userSharedPreferencesRepository, recordDetailStore, modelSyncApi, recordDetailViewModelLoggerHelper, serverUrl, savedStateHandle);
  }
}
