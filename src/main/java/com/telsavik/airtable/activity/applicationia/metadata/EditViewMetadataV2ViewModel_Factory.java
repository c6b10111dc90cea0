/*
 * Builds EditViewMetadataV2ViewModel instances for Dagger from nine providers. The constructor, or
 * create(), only stores them. Each get() resolves every provider in field order and passes the
 * values to newInstance(), which calls the view model constructor with the same positions. The
 * application event stream arrives as an RxJava Observable of ApplicationEvent and is resolved
 * like any other dependency, so each view model gets whatever Observable the binding returns.
 * Nothing is cached between get() calls.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Suppresses the same warning set as the other view model factory.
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
public final class EditViewMetadataV2ViewModel_Factory implements Factory<EditViewMetadataV2ViewModel> {
  // Supplies the session manager, the first constructor argument.
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Supplies the Observable<ApplicationEvent> passed as the third argument; only the stream
  // reference is obtained here, and nothing in this class subscribes to it.
  private final Provider<Observable<ApplicationEvent>> applicationEventObservableProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  // Supplies the SavedStateHandle, the last of the nine arguments.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the nine providers unresolved and unchecked; a null provider surfaces only when get()
  // calls it.
  public EditViewMetadataV2ViewModel_Factory(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationEventObservableProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.applicationEventObservableProvider = applicationEventObservableProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditViewMetadataV2ViewModel get() {
    // Resolves each provider once per call, in field order; for example, the third value, from
    // applicationEventObservableProvider, becomes the constructor's applicationEventObservable. An
    // exception from any provider stops construction.
    return newInstance(mobileSessionManagerProvider.get(), permissionsManagerProvider.get(), applicationEventObservableProvider.get(), modelSyncApiWrapperProvider.get(), sessionRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Static form of the constructor, with identical parameters and order.
  public static EditViewMetadataV2ViewModel_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationEventObservableProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditViewMetadataV2ViewModel_Factory(mobileSessionManagerProvider, permissionsManagerProvider, applicationEventObservableProvider, modelSyncApiWrapperProvider, sessionRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, savedStateHandleProvider);
  }

  // Constructs the view model from already resolved values with no provider involved. Because
  // get() delegates here, a change to the constructor signature must be mirrored in this method,
  // in get() and in the view model together.
  public static EditViewMetadataV2ViewModel newInstance(MobileSessionManager mobileSessionManager,
      PermissionsManager permissionsManager,
      Observable<ApplicationEvent> applicationEventObservable,
      ModelSyncApiWrapper modelSyncApiWrapper, SessionRepository sessionRepository,
      ApplicationRepository applicationRepository, TableRepository tableRepository,
      ViewRepository viewRepository, SavedStateHandle savedStateHandle) {
    return new EditViewMetadataV2ViewModel(mobileSessionManager, permissionsManager, applicationEventObservable, modelSyncApiWrapper, sessionRepository, applicationRepository, tableRepository, viewRepository, savedStateHandle);
  }
}
