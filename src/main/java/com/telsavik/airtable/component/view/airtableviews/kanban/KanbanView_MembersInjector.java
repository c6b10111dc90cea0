/*
 * Fills the dependency fields of a KanbanView from Dagger providers. The providers are captured
 * once, through the constructor or create. Later, injectMembers pulls one value from each provider
 * and hands it to a matching static setter that assigns a field on the view. The static setters
 * can also be called on their own to set a single field. The only thing kept between calls is the
 * set of provider references, so whether two views get the same object depends on how each
 * provider is bound.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.libcouroutine.MainDispatcher;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds seventeen providers, one per injectable KanbanView field. The setters write those fields
 * directly, so the fields must be visible to this package, and renaming or moving a field breaks
 * its matching setter.
 */
public final class KanbanView_MembersInjector implements MembersInjector<KanbanView> {
  /**
   * Providers rather than values are kept, so each injection fetches its objects at that moment
   * instead of reusing objects captured when this injector was built.
   */
  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Both event streams are Observables of different event types, so the generic types keep a
   * swapped constructor argument from compiling.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  /**
   * A plain Scheduler provider: in this class the main-thread qualifier appears only on its
   * setter, so whoever builds this injector must pass the provider for that qualified binding.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RecordEventLogger> recordLoggerProvider;

  /**
   * Same situation as the scheduler: the main-dispatcher qualifier sits on the setter, while this
   * provider's type admits any CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider;

  /**
   * Stores the providers in the order given without calling them. Arguments are positional, so
   * each must match its parameter; a null provider is accepted here and only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public KanbanView_MembersInjector(Provider<ViewRepository> viewRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.recordLoggerProvider = recordLoggerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.getApplicationColorDefinitionUseCaseProvider = getApplicationColorDefinitionUseCaseProvider;
  }

  /**
   * Static entry point that returns the injector typed as a MembersInjector of KanbanView; it only
   * forwards to the constructor, with the same argument order and no extra checks.
   */
  public static MembersInjector<KanbanView> create(
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    return new KanbanView_MembersInjector(viewRepositoryProvider, exceptionLoggerProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, permissionsManagerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, recordLoggerProvider, mainDispatcherProvider, navigatorProvider, applicationRepositoryProvider, tableRepositoryProvider, columnRepositoryProvider, rowRepositoryProvider, tableDataManagerProvider, getApplicationColorDefinitionUseCaseProvider);
  }

  /**
   * Sets every injectable field in a fixed order, calling get on each provider exactly once per
   * call. If a provider throws, the fields assigned before it stay set and the rest keep their
   * previous values, so a failed injection can leave the view half filled. Calling it again on the
   * same view overwrites all seventeen fields with fresh provider results.
   */
  @Override
  public void injectMembers(KanbanView instance) {
    // No setter reads another field, so the order only matters for which fields are already set
    // when a provider fails.
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectRecordLogger(instance, recordLoggerProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    injectGetApplicationColorDefinitionUseCase(instance, getApplicationColorDefinitionUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, and it must
   * be kept in step with that field if the field is renamed.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.viewRepository")
  public static void injectViewRepository(KanbanView instance, ViewRepository viewRepository) {
    // Plain assignment: a null argument is stored as null without any check, and any value already
    // in the field is replaced.
    instance.viewRepository = viewRepository;
  }

  /**
   * Like the other setters, this can be called directly, for example in a test, to give the view
   * one dependency without building the whole injector.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.exceptionLogger")
  public static void injectExceptionLogger(KanbanView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(KanbanView instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.tableEventsObservable")
  public static void injectTableEventsObservable(KanbanView instance,
      Observable<TableEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The main-thread qualifier ties this setter to that Scheduler binding rather than to any other
   * Scheduler.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(KanbanView instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.permissionsManager")
  public static void injectPermissionsManager(KanbanView instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.mobileSessionManager")
  public static void injectMobileSessionManager(KanbanView instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.rowUnitRepository")
  public static void injectRowUnitRepository(KanbanView instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.recordLogger")
  public static void injectRecordLogger(KanbanView instance, RecordEventLogger recordLogger) {
    instance.recordLogger = recordLogger;
  }

  /**
   * The main-dispatcher qualifier ties this setter to that CoroutineDispatcher binding.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(KanbanView instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.navigator")
  public static void injectNavigator(KanbanView instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.applicationRepository")
  public static void injectApplicationRepository(KanbanView instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.tableRepository")
  public static void injectTableRepository(KanbanView instance, TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.columnRepository")
  public static void injectColumnRepository(KanbanView instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.rowRepository")
  public static void injectRowRepository(KanbanView instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.tableDataManager")
  public static void injectTableDataManager(KanbanView instance, TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  /**
   * This is the last assignment injectMembers makes, so on a first injection it stays unset if any
   * earlier provider throws.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView.getApplicationColorDefinitionUseCase")
  public static void injectGetApplicationColorDefinitionUseCase(KanbanView instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase) {
    instance.getApplicationColorDefinitionUseCase = getApplicationColorDefinitionUseCase;
  }
}
