/*
 * Fills every injectable dependency of a DateCellEditBottomSheet from 22 Dagger providers held for
 * the injector's lifetime. injectMembers works down the class chain: first the base bottom-sheet
 * field, then the logged-in fragment fields, then the record-cell-edit fields, and last the date
 * sheet's own apiWrapper and presenter. Most providers are resolved with get() during the call.
 * The active application, view and table providers are handed over unresolved, so the fragment
 * looks those values up itself later. A new instance is built once with create and can then inject
 * any number of sheets.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment_MembersInjector;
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
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Injector for DateCellEditBottomSheet, holding one provider per injected member. Its superclass
 * members are set through the superclass injectors' static helpers rather than written here
 * directly.
 */
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class DateCellEditBottomSheet_MembersInjector implements MembersInjector<DateCellEditBottomSheet> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  // Application, view and table are the only providers passed to the fragment as Provider objects
  // rather than resolved values. Each get() the fragment makes later reads whatever the binding
  // supplies at that moment.
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike the three providers above, the session is resolved once during injectMembers, and the
  // fragment keeps that single MobileSession.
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

  // Feeds the sheet's own apiWrapper field, set directly by injectApiWrapper below.
  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  // Feeds the sheet's own presenter field; the resulting object comes from whatever binding Dagger
  // has for DateCellEditPresenter.
  private final Provider<DateCellEditPresenter> presenterProvider;

  // Stores the providers without calling any of them, so nothing is created until injectMembers
  // runs. Each parameter has a distinct type, so a mismatched argument order fails to compile
  // instead of wiring the wrong dependency.
  public DateCellEditBottomSheet_MembersInjector(Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<DateCellEditPresenter> presenterProvider) {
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
    this.apiWrapperProvider = apiWrapperProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static entry point that passes its arguments unchanged to the constructor. Keep both parameter
  // lists in the same order when adding or removing a dependency.
  public static MembersInjector<DateCellEditBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<DateCellEditPresenter> presenterProvider) {
    return new DateCellEditBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, apiWrapperProvider, presenterProvider);
  }

  // Order follows the class hierarchy: superclass fields first, then this class's own fields.
  // get() is called once per provider per call, so two sheets share an object only if that
  // provider's binding returns the same instance.
  @Override
  public void injectMembers(DateCellEditBottomSheet instance) {
    // The view logger belongs to the base bottom-sheet class and is set before any other member.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // Passes the provider itself, not provider.get(), matching the Provider-typed field on the
    // logged-in fragment.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Session and permissions manager are resolved now, so a later session change does not reach
    // an already-injected sheet through this field.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // This block fills the record-cell-edit base class: repositories, column factories, the
    // main-thread Scheduler, logging, navigation, feature flags, table data and the Json
    // serializer.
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
    // The sheet's own fields go last, after every inherited member has been set.
    injectApiWrapper(instance, apiWrapperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records the exact field this helper writes. The field must be reachable from
  // this package because it is assigned directly, not through a setter.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet.apiWrapper")
  public static void injectApiWrapper(DateCellEditBottomSheet instance,
      ModelSyncApiWrapper apiWrapper) {
    instance.apiWrapper = apiWrapper;
  }

  // Same pattern as injectApiWrapper. Any injector for a subclass of DateCellEditBottomSheet could
  // call this static helper to set the inherited presenter.
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet.presenter")
  public static void injectPresenter(DateCellEditBottomSheet instance,
      DateCellEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
