/*
 * Fills the dependency fields of a MultiLineTextCellEditBottomSheet through Dagger's
 * MembersInjector contract. The constructor or the static create method captures twenty-one
 * providers. injectMembers then writes them into the fragment layer by layer: first the base
 * bottom sheet field, then the logged-in bottom sheet fields, then the fields declared by
 * RecordCellEditBottomSheetFragment through that class's injector, and last the presenter this
 * class owns. Most providers are resolved with get() during injection, but the application, view
 * and table providers are handed over as providers, so the fragment can ask for those values
 * later. injectMembers must run before the fragment reads any of these fields.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter;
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
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Holds only final provider fields, set once in the constructor, so one injector can serve many
 * fragment instances; each injectMembers call asks the providers again instead of reusing values
 * from an earlier call.
 */
public final class MultiLineTextCellEditBottomSheet_MembersInjector implements MembersInjector<MultiLineTextCellEditBottomSheet> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * Like activeViewProvider and activeTableProvider, this provider is passed to the fragment
   * unresolved, so the fragment receives the Provider object and decides when to call get()
   * itself.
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
   * Despite the missing suffix, this is a provider like its neighbours, and it is resolved with
   * get() during injection.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The only provider tied to this subclass; every provider above it repeats the parent injector's
   * list in the same order.
   */
  private final Provider<MentionableInputPresenter> presenterProvider;

  /**
   * Stores every provider without null checks. A null provider fails with a NullPointerException
   * only when injectMembers calls get() on it, while a null passed for the three unresolved
   * providers reaches the fragment as null.
   */
  public MultiLineTextCellEditBottomSheet_MembersInjector(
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
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<Json> jsonProvider,
      Provider<MentionableInputPresenter> presenterProvider) {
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
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same job as the constructor. Each parameter has a distinct
   * Provider type, so an argument list in the wrong order fails to compile instead of wiring the
   * wrong dependency.
   */
  public static MembersInjector<MultiLineTextCellEditBottomSheet> create(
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
      Provider<TableDataManager> tableDataManagerProvider, Provider<Json> jsonProvider,
      Provider<MentionableInputPresenter> presenterProvider) {
    return new MultiLineTextCellEditBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, navigatorProvider, featureFlagDataProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, jsonProvider, presenterProvider);
  }

  /**
   * Writes superclass fields before subclass fields. For one fragment this makes 21 writes and 18
   * get() calls, because 21 providers minus the 3 passed unresolved leaves 18 that are resolved
   * here.
   */
  @Override
  public void injectMembers(MultiLineTextCellEditBottomSheet instance) {
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // No get() here: the fragment is given the Provider itself, so application, view and table can
    // be looked up again after injection. The session on the following line is fixed at this
    // moment.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Delegates to the public static setters of RecordCellEditBottomSheetFragment_MembersInjector,
    // so these inherited fields are written exactly as they are for the parent class. A change to
    // one of those fields needs a change to that setter only.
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
    // Runs last, after every inherited field has been set, and resolves the presenter from its
    // provider for this instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which needs presenter to be non-private; because the injector sits
   * in the same package, package-private access is enough. The annotation names the exact field
   * written, and the method is public and static so other code can call it without an injector
   * instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.record.MultiLineTextCellEditBottomSheet.presenter")
  public static void injectPresenter(MultiLineTextCellEditBottomSheet instance,
      MentionableInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
