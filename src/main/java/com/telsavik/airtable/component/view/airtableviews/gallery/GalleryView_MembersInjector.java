/*
 * Fills the dependency fields of a GalleryView that was created elsewhere, rather than building
 * the view itself. Thirteen providers are held. injectMembers asks each provider for a value and
 * passes it to a matching public static inject method, and that method assigns one field on the
 * view directly. Because the static methods are public, other injection code can set a single
 * field without an injector instance. The @InjectedFieldSignature annotation on each method
 * records which GalleryView field it writes. The assignments require those view fields to be
 * non-private and reachable from this package.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.libcouroutine.MainDispatcher;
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
 * Holds no state besides the providers, so one injector can be applied to any number of
 * GalleryView instances.
 */
public final class GalleryView_MembersInjector implements MembersInjector<GalleryView> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The injector passes through whatever Observable the provider returns and never subscribes to
   * it itself.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the thirteen providers without calling any of them, so nothing is resolved until
   * injectMembers runs.
   */
  public GalleryView_MembersInjector(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Navigator> navigatorProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<GalleryView>, so callers depend only on that
   * interface. Each call builds a new injector around the given providers.
   */
  public static MembersInjector<GalleryView> create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Navigator> navigatorProvider) {
    return new GalleryView_MembersInjector(applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, exceptionLoggerProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, mainDispatcherProvider, navigatorProvider);
  }

  /**
   * Resolves and assigns every field on each call, so a second call on the same view overwrites
   * all thirteen fields with whatever the providers return at that time. If a provider throws, the
   * fields assigned before it stay set and the ones after it stay untouched. The view should not
   * rely on any of these fields until this method has returned.
   */
  @Override
  public void injectMembers(GalleryView instance) {
    // The fields are filled in the same order as the constructor parameters, starting with the
    // application repository.
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    // The value comes from the provider bound under the main-thread qualifier, not from any
    // Scheduler binding.
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    // The value comes from the provider bound under the main-dispatcher qualifier.
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    // The navigator is the last assignment, so once it is set every earlier field has been filled
    // in this pass.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null returned by a provider reaches the
   * view unchanged. Every other inject method in this class follows the same pattern.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.applicationRepository")
  public static void injectApplicationRepository(GalleryView instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.tableRepository")
  public static void injectTableRepository(GalleryView instance, TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.viewRepository")
  public static void injectViewRepository(GalleryView instance, ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.rowRepository")
  public static void injectRowRepository(GalleryView instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.columnRepository")
  public static void injectColumnRepository(GalleryView instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.exceptionLogger")
  public static void injectExceptionLogger(GalleryView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Assigns the table view event stream as given. Nothing here subscribes to it or disposes of it.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(GalleryView instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.tableEventsObservable")
  public static void injectTableEventsObservable(GalleryView instance,
      Observable<TableEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The qualifier tells Dagger which Scheduler binding belongs to this field. The assignment
   * itself is unqualified.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(GalleryView instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.mobileSessionManager")
  public static void injectMobileSessionManager(GalleryView instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.rowUnitRepository")
  public static void injectRowUnitRepository(GalleryView instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  /**
   * The qualifier selects the dispatcher binding for this field, in the same way as the scheduler
   * method above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(GalleryView instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  /**
   * Public and static like the other inject methods, so a single field can be reassigned without
   * running injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView.navigator")
  public static void injectNavigator(GalleryView instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
