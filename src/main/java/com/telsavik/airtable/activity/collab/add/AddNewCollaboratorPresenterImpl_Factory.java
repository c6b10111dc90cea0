/*
 * Builds AddNewCollaboratorPresenterImpl objects for Dagger. The factory holds ten providers, one
 * for each constructor argument of the presenter. get resolves all ten in constructor order and
 * passes them to newInstance, which calls the constructor directly. The static create method
 * builds the factory from providers, while newInstance lets code that already has the values build
 * a presenter with no providers at all.
 */
package com.telsavik.airtable.activity.collab.add;

import com.telsavik.airtable.activity.collab.StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.usecases.LaunchApiRequestUseCase;
import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked, raw-type and Kotlin-internal-access warnings across the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddNewCollaboratorPresenterImpl_Factory implements Factory<AddNewCollaboratorPresenterImpl> {
  private final Provider<LaunchApiRequestUseCase> launchApiRequestProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Yields the Observable of ApplicationEvent itself, not individual events, so each presenter
  // receives that stream object as a constructor argument.
  private final Provider<Observable<ApplicationEvent>> applicationEventObservableProvider;

  // The presenter takes two separate scheduling handles, this RxJava Scheduler and the coroutine
  // dispatcher below. Both must be supplied for get to succeed.
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Supplies the use case object itself; this factory does not call it or subscribe to anything it
  // returns.
  private final Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Only stores the providers; nothing is resolved until get is called, so creating the factory is
  // cheap even if some dependency is costly to build.
  public AddNewCollaboratorPresenterImpl_Factory(
      Provider<LaunchApiRequestUseCase> launchApiRequestProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationEventObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.launchApiRequestProvider = launchApiRequestProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.applicationEventObservableProvider = applicationEventObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider = streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  // Every call resolves all ten providers again and constructs a new presenter; this class keeps
  // no instance between calls. Providers are read left to right in constructor order. If one
  // throws, the remaining ones are not read and no presenter is built.
  @Override
  public AddNewCollaboratorPresenterImpl get() {
    return newInstance(launchApiRequestProvider.get(), sessionManagerProvider.get(), permissionsManagerProvider.get(), applicationEventObservableProvider.get(), mainThreadSchedulerProvider.get(), mainDispatcherProvider.get(), sessionRepositoryProvider.get(), applicationRepositoryProvider.get(), streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider.get(), exceptionLoggerProvider.get());
  }

  // Forwards its arguments unchanged to the constructor. The argument order matches the field
  // order and the presenter's constructor order.
  public static AddNewCollaboratorPresenterImpl_Factory create(
      Provider<LaunchApiRequestUseCase> launchApiRequestProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Observable<ApplicationEvent>> applicationEventObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AddNewCollaboratorPresenterImpl_Factory(launchApiRequestProvider, sessionManagerProvider, permissionsManagerProvider, applicationEventObservableProvider, mainThreadSchedulerProvider, mainDispatcherProvider, sessionRepositoryProvider, applicationRepositoryProvider, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider, exceptionLoggerProvider);
  }

  // Calls the presenter constructor directly with values that are already resolved. It can
  // therefore also be used outside the Dagger graph, with hand-built dependencies passed in the
  // same order.
  public static AddNewCollaboratorPresenterImpl newInstance(LaunchApiRequestUseCase launchApiRequest,
      MobileSessionManager sessionManager, PermissionsManager permissionsManager,
      Observable<ApplicationEvent> applicationEventObservable, Scheduler mainThreadScheduler,
      CoroutineDispatcher mainDispatcher, SessionRepository sessionRepository,
      ApplicationRepository applicationRepository,
      StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense,
      ExceptionLogger exceptionLogger) {
    return new AddNewCollaboratorPresenterImpl(launchApiRequest, sessionManager, permissionsManager, applicationEventObservable, mainThreadScheduler, mainDispatcher, sessionRepository, applicationRepository, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense, exceptionLogger);
  }
}
