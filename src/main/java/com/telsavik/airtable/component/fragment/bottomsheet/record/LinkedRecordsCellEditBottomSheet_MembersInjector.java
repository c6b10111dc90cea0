/*
 * Fills the injectable fields of a LinkedRecordsCellEditBottomSheet from 23 Provider objects that
 * are held since construction. The static create method builds the injector, and injectMembers
 * then writes each field through static setters. One field is set through
 * AirtableBaseBottomSheetFragment_MembersInjector, five through
 * LoggedInAirtableBottomSheetFragment_MembersInjector and fourteen through
 * RecordCellEditBottomSheetFragment_MembersInjector. The last three are set by setters defined
 * here, for fields that LinkedRecordsCellEditBottomSheet declares itself. Most providers are
 * resolved with get() at injection time, but the active application, view and table providers are
 * handed to the sheet unresolved, so the sheet asks them itself later.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsDataManager;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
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
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Holds one Provider per injected field and no other state, so one injector instance can fill any
 * number of sheets, and each injectMembers call asks the providers again.
 */
public final class LinkedRecordsCellEditBottomSheet_MembersInjector implements MembersInjector<LinkedRecordsCellEditBottomSheet> {
  /**
   * Every provider field is final and is set once in the constructor. The fields follow the same
   * order as the constructor and create parameters, and that order is how arguments are matched to
   * fields.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * Unlike most providers here, this one and the active view and table providers are passed to the
   * sheet as they are rather than resolved, so the sheet sees whatever each get() returns at the
   * moment it asks.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Resolved once per injectMembers call, so the sheet keeps the session value from injection time
   * rather than a live lookup like the three providers above.
   */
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

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider;

  /**
   * Second Provider of MobileSessionManager, feeding the sheet's own sessionManager field, while
   * mobileSessionManagerProvider feeds the field set through
   * RecordCellEditBottomSheetFragment_MembersInjector. Whether the two fields end up with the same
   * object depends only on what each provider returns.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector resolves no
   * dependencies. No argument is null-checked here.
   */
  public LinkedRecordsCellEditBottomSheet_MembersInjector(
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
      Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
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
    this.linkedRecordsDataManagerProvider = linkedRecordsDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  /**
   * Static factory that forwards its 23 arguments unchanged and in the same order to the
   * constructor.
   */
  public static MembersInjector<LinkedRecordsCellEditBottomSheet> create(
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
      Provider<LinkedRecordsDataManager> linkedRecordsDataManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    // Arguments are matched strictly by position. mobileSessionManagerProvider and
    // sessionManagerProvider share a type, so swapping them would still compile but would wire
    // each field to the other provider.
    return new LinkedRecordsCellEditBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, linkedRecordsDataManagerProvider, sessionManagerProvider, foreignKeyColumnDataProvider);
  }

  /**
   * Writes all 23 fields in a fixed order: the AirtableBaseBottomSheetFragment_MembersInjector
   * field first, then the LoggedInAirtableBottomSheetFragment_MembersInjector ones, then the
   * RecordCellEditBottomSheetFragment_MembersInjector ones, and last the three this class sets. Of
   * the 23, 20 receive values from get() and 3 receive Provider objects. Calling it again on the
   * same sheet calls every get() again and overwrites the fields.
   */
  @Override
  public void injectMembers(LinkedRecordsCellEditBottomSheet instance) {
    // Each value is passed on as returned, with no null check, so a provider that yields null
    // leaves that field null.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The Provider itself is passed, not its value, so no application is resolved during
    // injection.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Session and permissions manager are resolved here, unlike the three providers just above.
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
    // LinkedRecordsCellEditBottomSheet declares itself.
    injectLinkedRecordsDataManager(instance, linkedRecordsDataManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectForeignKeyColumnDataProvider(instance, foreignKeyColumnDataProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method sets. Being public and static,
   * the method can set just this field on a sheet without an injector instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet.linkedRecordsDataManager")
  public static void injectLinkedRecordsDataManager(LinkedRecordsCellEditBottomSheet instance,
      LinkedRecordsDataManager linkedRecordsDataManager) {
    // Direct field write, so the field has to be visible from this package. Any earlier value is
    // replaced.
    instance.linkedRecordsDataManager = linkedRecordsDataManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet.sessionManager")
  public static void injectSessionManager(LinkedRecordsCellEditBottomSheet instance,
      MobileSessionManager sessionManager) {
    // Sets the sheet's own session manager, separate from the field set by
    // RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager in
    // injectMembers.
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet.foreignKeyColumnDataProvider")
  public static void injectForeignKeyColumnDataProvider(LinkedRecordsCellEditBottomSheet instance,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    // Stores the foreign key column data provider exactly as given, replacing any earlier value.
    instance.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }
}
