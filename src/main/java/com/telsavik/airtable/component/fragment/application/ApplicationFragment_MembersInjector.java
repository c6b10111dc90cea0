/*
 * Fills the dependency fields of an ApplicationFragment through Dagger's MembersInjector contract.
 * The constructor or the static create factory captures twenty-three providers. injectMembers then
 * hands seven of them to the LoggedInAirtableFragment_MembersInjector helpers for the base-class
 * fields and assigns the other sixteen through this class's own static inject methods. Each static
 * method writes exactly one field, so it can also be called on its own to set a single dependency.
 * Nothing is resolved until injectMembers runs, and every later call to it calls the providers
 * again for the instance it is given.
 */
package com.telsavik.airtable.component.fragment.application;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.test.AirtableTestUtils;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * The provider fields are its only state and none is ever reassigned, so one instance can inject
 * any number of ApplicationFragment objects.
 */
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class ApplicationFragment_MembersInjector implements MembersInjector<ApplicationFragment> {
  // This provider is not resolved here: injectMembers passes the provider object itself to the
  // base-class injector, unlike the providers from activeSessionProvider onward, whose get() is
  // called during injection.
  private final Provider<Application> activeApplicationProvider;

  // Passed on unresolved, like activeApplicationProvider.
  private final Provider<AirtableView> activeViewProvider;

  // Also passed on unresolved; it is the last of the three providers handed over as providers
  // rather than as values.
  private final Provider<Table> activeTableProvider;

  // Resolved with get() inside injectMembers, so the fragment receives whatever session this
  // provider returns at injection time.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> activeSessionMutatorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ApplicationEventLogger> applicationLoggerProvider;

  private final Provider<TableEventLogger> tableLoggerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  // get() returns the Observable stream itself, which is stored as is; injection makes no
  // subscription to it.
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  // Expected to supply the Scheduler bound under the MainThreadScheduler qualifier, matching the
  // qualifier on the parameter of injectMainThreadScheduler.
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<AirtableViewEventLogger> viewEventLoggerProvider;

  private final Provider<AirtableTestUtils> testUtilsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  // Only stores the providers and calls no get(), so building the injector creates no dependencies
  // and cannot fail because a binding throws on resolution. No argument is checked for null. A
  // null provider among the last twenty fails later, in injectMembers, with a NullPointerException
  // when its get() is called.
  public ApplicationFragment_MembersInjector(Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<TableEventLogger> tableLoggerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider,
      Provider<AirtableTestUtils> testUtilsProvider, Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    // Assignments follow parameter order. Each field is final, so the providers an injector uses
    // cannot change after construction.
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activeSessionMutatorProvider = activeSessionMutatorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.applicationLoggerProvider = applicationLoggerProvider;
    this.tableLoggerProvider = tableLoggerProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.viewEventLoggerProvider = viewEventLoggerProvider;
    this.testUtilsProvider = testUtilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
  }

  // A static factory that takes the same twenty-three parameters in the same order as the
  // constructor. It returns the injector typed as MembersInjector of ApplicationFragment, so
  // callers depend only on that interface.
  public static MembersInjector<ApplicationFragment> create(
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<TableEventLogger> tableLoggerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider,
      Provider<AirtableTestUtils> testUtilsProvider, Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    // Arguments pass straight through in declaration order. Every parameter has a distinct
    // Provider type, so a swapped pair would not compile.
    return new ApplicationFragment_MembersInjector(activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, sessionManagerProvider, activeSessionMutatorProvider, permissionsManagerProvider, applicationLoggerProvider, tableLoggerProvider, featureFlagDataProvider, tableViewEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, modelSyncApiWrapperProvider, viewEventLoggerProvider, testUtilsProvider, navigatorProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, getApplicationColorDefinitionProvider);
  }

  // Injects the base-class members first and then this class's own fields in field declaration
  // order. If a get() throws, the exception propagates and the fields already set stay set, which
  // leaves the fragment partly injected. The instance is not checked for null, and the static
  // inject methods below dereference it.
  @Override
  public void injectMembers(ApplicationFragment instance) {
    // These three calls pass the Provider objects themselves and leave get() to whatever code
    // reads them later. Every following line resolves its dependency now.
    LoggedInAirtableFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // From here on, each provider's get() is called exactly once per injectMembers call, and the
    // fragment keeps the object that call returns.
    LoggedInAirtableFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectActiveSessionMutator(instance, activeSessionMutatorProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // This class's own fields start here. They are set through its public static helpers rather
    // than by direct writes, so each assignment has one method that carries its field signature
    // annotation.
    injectApplicationLogger(instance, applicationLoggerProvider.get());
    injectTableLogger(instance, tableLoggerProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectViewEventLogger(instance, viewEventLoggerProvider.get());
    injectTestUtils(instance, testUtilsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  // Writes the field directly, with no null check and no look at any earlier value, so calling it
  // again replaces the logger.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.applicationLogger")
  public static void injectApplicationLogger(ApplicationFragment instance,
      ApplicationEventLogger applicationLogger) {
    // The assignment happens outside ApplicationFragment, so the field must stay visible to this
    // package; making it private would stop this line from compiling.
    instance.applicationLogger = applicationLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.tableLogger")
  public static void injectTableLogger(ApplicationFragment instance, TableEventLogger tableLogger) {
    instance.tableLogger = tableLogger;
  }

  // Replaces any provider already stored on the fragment; nothing is read from the flag source at
  // injection time.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(ApplicationFragment instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(ApplicationFragment instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  // Carries the MainThreadScheduler qualifier on both the method and its parameter to mark which
  // Scheduler binding it expects. The Scheduler passed in is stored without any check of which
  // thread it runs work on.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ApplicationFragment instance,
      @MainThreadScheduler Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.exceptionLogger")
  public static void injectExceptionLogger(ApplicationFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  // Stores the wrapper object only; injection performs no sync call.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.modelSyncApiWrapper")
  public static void injectModelSyncApiWrapper(ApplicationFragment instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.viewEventLogger")
  public static void injectViewEventLogger(ApplicationFragment instance,
      AirtableViewEventLogger viewEventLogger) {
    instance.viewEventLogger = viewEventLogger;
  }

  // Stores whichever AirtableTestUtils object the provider supplied, and this method treats every
  // build the same way.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.testUtils")
  public static void injectTestUtils(ApplicationFragment instance, AirtableTestUtils testUtils) {
    instance.testUtils = testUtils;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.navigator")
  public static void injectNavigator(ApplicationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // The five repository setters from here to injectColumnRepository follow one pattern. Each makes
  // a single direct field write, in the order injectMembers calls them.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.applicationRepository")
  public static void injectApplicationRepository(ApplicationFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.tableRepository")
  public static void injectTableRepository(ApplicationFragment instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.viewRepository")
  public static void injectViewRepository(ApplicationFragment instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.rowRepository")
  public static void injectRowRepository(ApplicationFragment instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.columnRepository")
  public static void injectColumnRepository(ApplicationFragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  // Stores the use case object itself, so no color definition is computed at injection time. This
  // is the last field injectMembers assigns.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.application.ApplicationFragment.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(ApplicationFragment instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
