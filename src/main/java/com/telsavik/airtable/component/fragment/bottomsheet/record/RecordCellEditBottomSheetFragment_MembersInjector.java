/*
 * Fills the dependency fields of a RecordCellEditBottomSheetFragment through Dagger's
 * MembersInjector contract. Twenty providers are captured at construction. injectMembers writes
 * the inherited base and logged-in bottom sheet fields through those classes' injectors, then the
 * fourteen fields this class declares through its own static setters. The setters are public and
 * static so an injector for a subclass can call them on its instance with values it has already
 * resolved, as the multi-line text cell edit injector does. The application, view and table
 * providers are passed on unresolved; each of the others is resolved with get() once per
 * injectMembers call.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Keeps no per-fragment state, only the providers, so the same injector can be applied to any
 * number of fragment instances, each getting freshly requested values.
 */
public final class RecordCellEditBottomSheetFragment_MembersInjector implements MembersInjector<RecordCellEditBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * One of three providers, with activeViewProvider and activeTableProvider, that the fragment
   * keeps as a provider instead of a resolved value, so later reads can see whatever the provider
   * returns at that time.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Named without the usual suffix but still a Provider, resolved with get() like the rest.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  /**
   * Last of the twenty providers; the field order here, the constructor parameters, create and
   * injectMembers all follow the same sequence.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Stores the providers as given, without null checks. A null provider surfaces as a
   * NullPointerException at its get() in injectMembers, or, for the three unresolved ones, as a
   * null field on the fragment.
   */
  public RecordCellEditBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory equal to calling the constructor. Every parameter type differs, so passing
   * arguments in the wrong order is a compile error rather than a silent miswiring.
   */
  public static MembersInjector<RecordCellEditBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider) {
    return new RecordCellEditBottomSheetFragment_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider);
  }

  /**
   * Writes inherited fields first and this class's own fields after. Example: 20 providers give 20
   * field writes, with 17 get() calls, because application, view and table are passed unresolved.
   */
  @Override
  public void injectMembers(RecordCellEditBottomSheetFragment instance) {
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // Passes the provider objects themselves; the fragment resolves them when it needs the values,
    // unlike the session and permissions manager below, which are resolved here once.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // From here on, every write goes through this class's own static setters, one per field
    // declared by RecordCellEditBottomSheetFragment, fourteen in all.
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectColumnDataProviderFactory(instance, columnDataProviderFactoryProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each setter below follows the same shape: a direct assignment to a field that must be
   * non-private, reachable because injector and fragment share a package, with the annotation
   * naming the field written.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.applicationRepository")
  public static void injectApplicationRepository(RecordCellEditBottomSheetFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(RecordCellEditBottomSheetFragment instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.columnDataProviderFactory")
  public static void injectColumnDataProviderFactory(RecordCellEditBottomSheetFragment instance,
      ColumnDataProviderFactory columnDataProviderFactory) {
    instance.columnDataProviderFactory = columnDataProviderFactory;
  }

  /**
   * The qualifier on this setter marks which Scheduler binding fills mainThreadScheduler, since
   * Scheduler alone does not tell the bindings apart.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(RecordCellEditBottomSheetFragment instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.exceptionLogger")
  public static void injectExceptionLogger(RecordCellEditBottomSheetFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.mobileSessionManager")
  public static void injectMobileSessionManager(RecordCellEditBottomSheetFragment instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.rowUnitRepository")
  public static void injectRowUnitRepository(RecordCellEditBottomSheetFragment instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.navigator")
  public static void injectNavigator(RecordCellEditBottomSheetFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(RecordCellEditBottomSheetFragment instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.tableRepository")
  public static void injectTableRepository(RecordCellEditBottomSheetFragment instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.rowRepository")
  public static void injectRowRepository(RecordCellEditBottomSheetFragment instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.columnRepository")
  public static void injectColumnRepository(RecordCellEditBottomSheetFragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.tableDataManager")
  public static void injectTableDataManager(RecordCellEditBottomSheetFragment instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  /**
   * Final setter, called last in injectMembers; as with the others, a null value is stored as is
   * because nothing checks it.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment.json")
  public static void injectJson(RecordCellEditBottomSheetFragment instance, Json json) {
    instance.json = json;
  }
}
