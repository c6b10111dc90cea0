/*
 * Fills the dependency fields of a GridView from seventeen Dagger providers. The constructor, or
 * the static create factory, stores the providers. injectMembers then calls get on each provider
 * in a fixed order and passes the result to a matching static setter, which writes straight into
 * the GridView field. The setters are public and static, so a caller can set one field alone
 * without building the injector. No value is checked for null: whatever a provider returns is
 * stored as is.
 */
package com.telsavik.airtable.component.view.airtableviews.grid;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.libcouroutine.IoDispatcher;
import com.telsavik.airtable.libcouroutine.MainDispatcher;
import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.upload.AttachmentUploadManager;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class GridView_MembersInjector implements MembersInjector<GridView> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The two Observable providers differ only in their type argument, TableViewEvent versus
   * TableEvent, so each must be matched to the field of the same event type.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<AttachmentUploadManager> uploadManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * The io and main dispatcher providers share the type Provider<CoroutineDispatcher>. Only their
   * position in the constructor tells them apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The name matches the GridView field, but this field holds the provider, not the
   * FeatureFlagDataProvider value that ends up on the view.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Arguments are bound by position. Passing the main dispatcher provider where the io one belongs
   * still compiles, because both have the same type, but the view would then receive the
   * dispatchers the wrong way round.
   */
  public GridView_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Forwards its arguments in the same order to a new injector on every call. Nothing is cached,
   * so two calls give two independent injectors over the same providers.
   */
  public static MembersInjector<GridView> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider) {
    return new GridView_MembersInjector(exceptionLoggerProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, mobileSessionManagerProvider, uploadManagerProvider, rowUnitRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, featureFlagDataProvider, navigatorProvider, applicationRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider);
  }

  /**
   * get is called here, at injection time, not in the constructor. Calling injectMembers twice on
   * one view fetches fresh values and overwrites the earlier ones. Whether the second call returns
   * the same object depends on how each binding is provided.
   */
  @Override
  public void injectMembers(GridView instance) {
    // Each line reads one provider and hands the value to its setter. The order follows the
    // constructor parameters, and no step reads a field set by an earlier one.
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    // Json is set last. After this line every listed GridView field has been assigned from its
    // provider.
    injectJson(instance, jsonProvider.get());
  }

  /**
   * The annotation names the GridView field this setter writes. The setter assigns that field
   * directly, so the field must be visible from this package.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.exceptionLogger")
  public static void injectExceptionLogger(GridView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Stores the Observable itself; the setter does not subscribe to it, and neither does any other
   * step in this class.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(GridView instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.tableEventsObservable")
  public static void injectTableEventsObservable(GridView instance,
      Observable<TableEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The MainThreadScheduler qualifier marks which Scheduler binding this setter expects. That
   * matters wherever more than one Scheduler is bound.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(GridView instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.mobileSessionManager")
  public static void injectMobileSessionManager(GridView instance,
      MobileSessionManager mobileSessionManager) {
    // Holds the session manager as returned by the provider. No lookup of the current session
    // happens here.
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.uploadManager")
  public static void injectUploadManager(GridView instance, AttachmentUploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.rowUnitRepository")
  public static void injectRowUnitRepository(GridView instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  /**
   * The IoDispatcher and MainDispatcher qualifiers are what let the two CoroutineDispatcher
   * bindings coexist. Without them both setters would ask for the same unqualified type.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(GridView instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(GridView instance, CoroutineDispatcher mainDispatcher) {
    // Receives the dispatcher qualified as MainDispatcher, the counterpart of the io dispatcher
    // set just above.
    instance.mainDispatcher = mainDispatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(GridView instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    // Writes the GridView field that shares its name with this injector's provider field.
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.navigator")
  public static void injectNavigator(GridView instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.applicationRepository")
  public static void injectApplicationRepository(GridView instance,
      ApplicationRepository applicationRepository) {
    // The four repository setters, for application, view, row and column, each take a separate
    // binding and write their own GridView field.
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.viewRepository")
  public static void injectViewRepository(GridView instance, ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.rowRepository")
  public static void injectRowRepository(GridView instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.columnRepository")
  public static void injectColumnRepository(GridView instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.tableDataManager")
  public static void injectTableDataManager(GridView instance, TableDataManager tableDataManager) {
    // Stores the table data manager the view uses next to the repositories. Like every setter
    // here, it stores whatever it is given, null included.
    instance.tableDataManager = tableDataManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.GridView.json")
  public static void injectJson(GridView instance, Json json) {
    // Assigns the kotlinx.serialization Json instance. It is the last field that injectMembers
    // fills.
    instance.json = json;
  }
}
