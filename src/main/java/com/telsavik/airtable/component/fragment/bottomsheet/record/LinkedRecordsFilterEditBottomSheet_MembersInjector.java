/*
 * Fills the injectable fields of a LinkedRecordsFilterEditBottomSheet from 23 Provider objects
 * that are held since construction. The static create method builds the injector, and
 * injectMembers writes the fields through static setters. One field is set through
 * AirtableBaseBottomSheetFragment_MembersInjector, five through
 * LoggedInAirtableBottomSheetFragment_MembersInjector and fourteen through
 * RecordCellEditBottomSheetFragment_MembersInjector. The last three are set by setters defined
 * here: a view model factory, a coroutine dispatcher and a foreign key column data provider. The
 * active application, view and table providers are handed to the sheet unresolved, while every
 * other provider is resolved with get() during injection.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record;

import com.telsavik.airtable.android.ViewModelFactory;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.libcouroutine.MainDispatcher;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

/**
 * Holds one final Provider per injected field and nothing else, so one injector can fill many
 * sheets, and each injectMembers call fetches fresh values from the providers.
 */
public final class LinkedRecordsFilterEditBottomSheet_MembersInjector implements MembersInjector<LinkedRecordsFilterEditBottomSheet> {
  /**
   * The field order matches the constructor and create parameters, which are matched to fields by
   * position.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * This provider and the active view and table providers are handed to the sheet unresolved, so
   * the sheet gets whatever each get() returns when it asks, not a value fixed at injection.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Resolved once per injectMembers call, so the sheet holds the session as it was at injection
   * time.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  /**
   * RxJava scheduler, resolved and stored alongside the coroutine dispatcher further down; the
   * sheet receives both.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Feeds the sheet's own viewModelFactory field, one of the three set by this class rather than
   * by another injector.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector resolves no
   * dependencies. No argument is null-checked here.
   */
  public LinkedRecordsFilterEditBottomSheet_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  /**
   * Static factory that forwards its 23 arguments unchanged and in the same order to the
   * constructor.
   */
  public static MembersInjector<LinkedRecordsFilterEditBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    // Arguments are matched strictly by position, so changing the parameter order here without
    // changing the constructor would wire providers to the wrong fields wherever the types still
    // agree.
    return new LinkedRecordsFilterEditBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, viewModelFactoryProvider, mainDispatcherProvider, foreignKeyColumnDataProvider);
  }

  /**
   * Writes all 23 fields in a fixed order: the AirtableBaseBottomSheetFragment_MembersInjector
   * field, then the LoggedInAirtableBottomSheetFragment_MembersInjector ones, then the
   * RecordCellEditBottomSheetFragment_MembersInjector ones, and last the three from this class. Of
   * the 23, 20 receive values from get() and 3 receive Provider objects. A second call on the same
   * sheet fetches every value again and overwrites the fields.
   */
  @Override
  public void injectMembers(LinkedRecordsFilterEditBottomSheet instance) {
    // Values are passed on as returned, with no null check, so a provider that yields null leaves
    // that field null.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The Provider itself is passed, not its value, so no application is resolved during
    // injection.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // The fourteen calls from here through the Json one set the fields handled by
    // RecordCellEditBottomSheetFragment_MembersInjector, each with a value fetched from its
    // provider at this point.
    RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, columnDataProviderFactoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, exceptionLoggerProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, tableRepositoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, rowRepositoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, columnRepositoryProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, tableDataManagerProvider.get());
    RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, jsonProvider.get());
    // The last three setters are this class's own static methods, for the fields that
    // LinkedRecordsFilterEditBottomSheet declares itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectForeignKeyColumnDataProvider(instance, foreignKeyColumnDataProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method sets. Being public and static, it
   * can set that one field on a sheet without an injector instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(LinkedRecordsFilterEditBottomSheet instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write, so the field has to be visible from this package. Any earlier value is
    // replaced.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(LinkedRecordsFilterEditBottomSheet instance,
      CoroutineDispatcher mainDispatcher) {
    // Stores the dispatcher exactly as given, replacing any earlier value.
    instance.mainDispatcher = mainDispatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet.foreignKeyColumnDataProvider")
  public static void injectForeignKeyColumnDataProvider(LinkedRecordsFilterEditBottomSheet instance,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    // Stores the foreign key column data provider exactly as given, replacing any earlier value.
    instance.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }
}
