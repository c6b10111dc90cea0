/*
 * Fills every injectable field of a CollaboratorFlowLayoutFragment from a fixed set of providers.
 * The static create method and the constructor only store the providers, and nothing is resolved
 * until injectMembers runs. injectMembers moves from the base bottom-sheet layer through the
 * logged-in and record-cell-edit layers, passing the inherited fields to those layers' injectors.
 * It then sets the fragment's own four fields through the static helpers at the end. Each
 * injectMembers call resolves its providers again, and the injector keeps no per-fragment state.
 */
package com.telsavik.airtable.component.fragment;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.RequestStore;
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
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

public final class CollaboratorFlowLayoutFragment_MembersInjector implements MembersInjector<CollaboratorFlowLayoutFragment> {
  /**
   * The fields match the constructor parameters one to one and are assigned only once, in the
   * constructor.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * Kept as a Provider and handed to the fragment unresolved, as are the active view and table
   * providers below. The fragment therefore gets the provider itself rather than one value fixed
   * at injection time.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the three providers above, this one is resolved with get() during injection, so the
   * fragment receives a single MobileSession value.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * This field and sessionManagerProvider further down have the same type but are resolved
   * separately. One fills the record-cell-edit layer's field and the other fills the fragment's
   * own sessionManager field. Whether both yield the same object depends on how that binding is
   * scoped, not on this class.
   */
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Parameters are positional and must line up with the fields. Because
   * mobileSessionManagerProvider and sessionManagerProvider share a type, swapping them still
   * compiles but puts each manager into the other field.
   */
  public CollaboratorFlowLayoutFragment_MembersInjector(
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
      Provider<RequestStore> requestStoreProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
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
    this.requestStoreProvider = requestStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  /**
   * Static entry point that passes its arguments unchanged, and in the same order, to the
   * constructor.
   */
  public static MembersInjector<CollaboratorFlowLayoutFragment> create(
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
      Provider<RequestStore> requestStoreProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    return new CollaboratorFlowLayoutFragment_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, apiWrapperProvider, requestStoreProvider, sessionManagerProvider, airtableHttpClientProvider);
  }

  @Override
  public void injectMembers(CollaboratorFlowLayoutFragment instance) {
    // The view logger is resolved here and stored as a value in the base bottom-sheet layer.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // These three calls pass the Provider objects themselves, not provider.get(), so nothing is
    // resolved for them at this point.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Fourteen resolved dependencies for the record-cell-edit layer start here. The session
    // manager in this group comes from mobileSessionManagerProvider, not from the
    // sessionManagerProvider used further down.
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
    // The last four fields belong to the fragment itself and are set through this class's own
    // static helpers.
    injectApiWrapper(instance, apiWrapperProvider.get());
    injectRequestStore(instance, requestStoreProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAirtableHttpClient(instance, airtableHttpClientProvider.get());
  }

  /**
   * Assigns the field directly, so apiWrapper in the fragment must stay visible to this package.
   * The annotation records which field this method targets. No null check is made, so a null
   * argument is stored as it is.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment.apiWrapper")
  public static void injectApiWrapper(CollaboratorFlowLayoutFragment instance,
      ModelSyncApiWrapper apiWrapper) {
    instance.apiWrapper = apiWrapper;
  }

  /**
   * Direct assignment of the fragment's requestStore field. Because the method is public and
   * static, it can also set this one field without a full injection.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment.requestStore")
  public static void injectRequestStore(CollaboratorFlowLayoutFragment instance,
      RequestStore requestStore) {
    instance.requestStore = requestStore;
  }

  /**
   * Writes the fragment's own sessionManager field, which is separate from the one passed through
   * injectMobileSessionManager above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment.sessionManager")
  public static void injectSessionManager(CollaboratorFlowLayoutFragment instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Direct assignment of the fragment's airtableHttpClient field, with no check on the argument.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment.airtableHttpClient")
  public static void injectAirtableHttpClient(CollaboratorFlowLayoutFragment instance,
      AirtableHttpClient airtableHttpClient) {
    instance.airtableHttpClient = airtableHttpClient;
  }
}
