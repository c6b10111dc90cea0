/*
 * Builds TableViewSwitcherViewModel instances for Dagger from twelve dependency providers. The
 * constructor, or the static create() that wraps it, only stores the providers. Each call to get()
 * then asks every provider for a value, in field order, and hands the results to newInstance(),
 * which calls the view model constructor. Nothing here caches a value, so whether two view models
 * share a dependency depends on how each provider is bound. The argument order in get(),
 * newInstance() and the view model constructor must match position by position.
 */
package com.telsavik.airtable.activity.applicationia;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.services.applicationia.TableViewNavigationService;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences the listed unchecked, raw-type, cast, deprecation, Kotlin-internal and
 * field-initialization warnings for this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TableViewSwitcherViewModel_Factory implements Factory<TableViewSwitcherViewModel> {
  // Each field holds a Provider rather than a resolved object, so no dependency is created until
  // get() runs.
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<TableViewNavigationService> tableViewNavigationServiceProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  // Supplies the CoroutineDispatcher passed to the view model as its mainDispatcher argument; the
  // Provider type alone does not fix which dispatcher is bound.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  // Its name differs from the view model parameter getApplicationColorDefinitionUseCase, but it
  // feeds that same tenth argument.
  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Supplies the SavedStateHandle, the last argument; it is read fresh on every get() like the
  // other providers.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without calling them or checking them for null; a null provider only
  // fails later, when get() dereferences it.
  public TableViewSwitcherViewModel_Factory(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<TableViewNavigationService> tableViewNavigationServiceProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.tableViewNavigationServiceProvider = tableViewNavigationServiceProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TableViewSwitcherViewModel get() {
    // Resolves all twelve providers in field order and passes the values straight through; if any
    // provider throws, the exception propagates and no view model is built. For example, the fifth
    // value, from mainDispatcherProvider, lands in the fifth constructor parameter,
    // mainDispatcher.
    return newInstance(mobileSessionManagerProvider.get(), tableViewNavigationServiceProvider.get(), requestStoreProvider.get(), modelSyncApiWrapperProvider.get(), mainDispatcherProvider.get(), permissionsManagerProvider.get(), sessionRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), getApplicationColorDefinitionProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same twelve providers in the same
  // order.
  public static TableViewSwitcherViewModel_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<TableViewNavigationService> tableViewNavigationServiceProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TableViewSwitcherViewModel_Factory(mobileSessionManagerProvider, tableViewNavigationServiceProvider, requestStoreProvider, modelSyncApiWrapperProvider, mainDispatcherProvider, permissionsManagerProvider, sessionRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, getApplicationColorDefinitionProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  // Builds a view model from already resolved values with no providers involved; get() routes
  // through here so construction happens in one place.
  public static TableViewSwitcherViewModel newInstance(MobileSessionManager mobileSessionManager,
      TableViewNavigationService tableViewNavigationService, RequestStore requestStore,
      ModelSyncApiWrapper modelSyncApiWrapper, CoroutineDispatcher mainDispatcher,
      PermissionsManager permissionsManager, SessionRepository sessionRepository,
      TableRepository tableRepository, ViewRepository viewRepository,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle) {
    return new TableViewSwitcherViewModel(mobileSessionManager, tableViewNavigationService, requestStore, modelSyncApiWrapper, mainDispatcher, permissionsManager, sessionRepository, tableRepository, viewRepository, getApplicationColorDefinitionUseCase, applicationRepository, savedStateHandle);
  }
}
