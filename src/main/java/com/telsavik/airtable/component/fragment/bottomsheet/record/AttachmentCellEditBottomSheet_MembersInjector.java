/*
 * Copies dependencies from Dagger providers into the fields of an AttachmentCellEditBottomSheet,
 * covering fields declared on the fragment and on its base classes. The constructor, or the create
 * factory that forwards to it, stores twenty-three providers. Each call to injectMembers then
 * reads those providers and writes one field per provider. The writes run from the top base class
 * down to this fragment. Three providers (application, view and table) are handed over unresolved,
 * while the other twenty are resolved with get() during the call.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record;

import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenter;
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
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.upload.AttachmentUploadManager;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Keeps only the providers and no per-fragment state, so one injector can fill any number of
 * fragments, one injectMembers call each.
 */
public final class AttachmentCellEditBottomSheet_MembersInjector implements MembersInjector<AttachmentCellEditBottomSheet> {
  /**
   * Resolved with get() on each injectMembers call and handed to the base bottom-sheet injector,
   * so the fragment stores the logger object itself.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * This provider and the two below are passed on as Provider objects without calling get(), so
   * the fragment can look up the active application, view or table later instead of at injection
   * time.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the three providers above, the session is resolved during injectMembers, so the
   * fragment keeps the session object that get() returned at that moment.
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

  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  /**
   * Feeds the presenter field that this fragment class declares itself, not a base-class field.
   */
  private final Provider<CellAttachmentPresenter> cellAttachmentPresenterProvider;

  private final Provider<AttachmentUploadManager> uploadManagerProvider;

  /**
   * Stores each argument unchanged in the field of the same name. All twenty-three parameters are
   * Providers of different types, so the compiler rejects a call that swaps two of them.
   */
  public AttachmentCellEditBottomSheet_MembersInjector(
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<CellAttachmentPresenter> cellAttachmentPresenterProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider) {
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
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.cellAttachmentPresenterProvider = cellAttachmentPresenterProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so its parameter order must stay the
   * same as the constructor's.
   */
  public static MembersInjector<AttachmentCellEditBottomSheet> create(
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
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<CellAttachmentPresenter> cellAttachmentPresenterProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider) {
    return new AttachmentCellEditBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, enterpriseFeatureProvider, cellAttachmentPresenterProvider, uploadManagerProvider);
  }

  /**
   * Writes twenty-three fields in class-hierarchy order: one on the base bottom-sheet fragment,
   * five on the logged-in fragment, fourteen on the record cell-edit fragment, then three on this
   * class. Every get() call here runs again on every injectMembers call, and the provider decides
   * whether it returns a new or a shared object.
   */
  @Override
  public void injectMembers(AttachmentCellEditBottomSheet instance) {
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The provider itself is passed, not its get() result, so no application object is produced
    // during injection.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // get() is called here, so the session is fixed at injection time, unlike the application,
    // view and table providers passed just above.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    // Last of the logged-in fragment's five fields; the record cell-edit fragment's fields follow.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Each base-class field is written through that class's own static injector method rather than
    // by assigning it from here.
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
    // The JSON instance is the last of the fourteen fields that belong to the record cell-edit
    // fragment.
    RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, jsonProvider.get());
    // This class's own three fields come last and are set by the static helpers below. Because the
    // helpers are public and static, they can be called without an injector instance.
    injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    injectCellAttachmentPresenter(instance, cellAttachmentPresenterProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes. The method runs no
   * check of its own and stores whatever value it receives.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet.enterpriseFeatureProvider")
  public static void injectEnterpriseFeatureProvider(AttachmentCellEditBottomSheet instance,
      EnterpriseFeatureProvider enterpriseFeatureProvider) {
    // Assigning the field directly from another class requires it to be non-private. Since both
    // classes share a package, package-private access is enough.
    instance.enterpriseFeatureProvider = enterpriseFeatureProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet.cellAttachmentPresenter")
  public static void injectCellAttachmentPresenter(AttachmentCellEditBottomSheet instance,
      CellAttachmentPresenter cellAttachmentPresenter) {
    // Plain field store. Calling it again replaces the presenter the fragment already holds.
    instance.cellAttachmentPresenter = cellAttachmentPresenter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet.uploadManager")
  public static void injectUploadManager(AttachmentCellEditBottomSheet instance,
      AttachmentUploadManager uploadManager) {
    // Last write of injectMembers; after it returns, all twenty-three fields have been set.
    instance.uploadManager = uploadManager;
  }
}
