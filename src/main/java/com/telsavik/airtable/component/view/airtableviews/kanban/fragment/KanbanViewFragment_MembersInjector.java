/*
 * Fills the dependency fields of a KanbanViewFragment from ten Dagger providers. The providers are
 * stored at construction, and injectMembers fetches one value from each and passes it to a static
 * setter that assigns the matching fragment field. The fragment takes the same repositories,
 * session, permissions, navigation and color use case as KanbanView. It takes none of KanbanView's
 * event streams, schedulers, exception logger, view repository or row unit repository; the row
 * unit repository reaches KanbanFragmentViewModel through its factory instead.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * The setters assign fragment fields directly, so those fields must be visible within this
 * package. The logger field here is named recordEventLogger, unlike recordLogger on KanbanView, so
 * the setter names differ between the two injectors.
 */
public final class KanbanViewFragment_MembersInjector implements MembersInjector<KanbanViewFragment> {
  /**
   * Providers are held, not their values, so each injection asks for objects at that time.
   */
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RecordEventLogger> recordEventLoggerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider;

  /**
   * Keeps the ten providers without calling them. A null provider is accepted here and only fails
   * with a NullPointerException when injectMembers calls get on it.
   */
  public KanbanViewFragment_MembersInjector(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RecordEventLogger> recordEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.recordEventLoggerProvider = recordEventLoggerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.getApplicationColorDefinitionUseCaseProvider = getApplicationColorDefinitionUseCaseProvider;
  }

  /**
   * Forwards to the constructor unchanged and returns the injector as a MembersInjector of
   * KanbanViewFragment.
   */
  public static MembersInjector<KanbanViewFragment> create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RecordEventLogger> recordEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    return new KanbanViewFragment_MembersInjector(mobileSessionManagerProvider, recordEventLoggerProvider, permissionsManagerProvider, navigatorProvider, applicationRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, getApplicationColorDefinitionUseCaseProvider);
  }

  /**
   * Assigns all ten fields in a fixed order, calling get once per provider per call. A throwing
   * provider stops the sequence, leaving earlier fields set and later ones as they were. Calling
   * it again replaces every field with new provider results.
   */
  @Override
  public void injectMembers(KanbanViewFragment instance) {
    // No setter reads another field, so the order matters only for what is already set when a
    // provider fails.
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRecordEventLogger(instance, recordEventLoggerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    injectGetApplicationColorDefinitionUseCase(instance, getApplicationColorDefinitionUseCaseProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, and it must follow that field if the
   * field is renamed.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.mobileSessionManager")
  public static void injectMobileSessionManager(KanbanViewFragment instance,
      MobileSessionManager mobileSessionManager) {
    // Stores the argument as given, null included, replacing any earlier value.
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * Can be called alone, for example in a test, to set just this field without the injector.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.recordEventLogger")
  public static void injectRecordEventLogger(KanbanViewFragment instance,
      RecordEventLogger recordEventLogger) {
    instance.recordEventLogger = recordEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.permissionsManager")
  public static void injectPermissionsManager(KanbanViewFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.navigator")
  public static void injectNavigator(KanbanViewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.applicationRepository")
  public static void injectApplicationRepository(KanbanViewFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.tableRepository")
  public static void injectTableRepository(KanbanViewFragment instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.rowRepository")
  public static void injectRowRepository(KanbanViewFragment instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.columnRepository")
  public static void injectColumnRepository(KanbanViewFragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.tableDataManager")
  public static void injectTableDataManager(KanbanViewFragment instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  /**
   * This is the last assignment made by injectMembers, so on a first injection it stays unset
   * whenever any earlier provider throws.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment.getApplicationColorDefinitionUseCase")
  public static void injectGetApplicationColorDefinitionUseCase(KanbanViewFragment instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase) {
    instance.getApplicationColorDefinitionUseCase = getApplicationColorDefinitionUseCase;
  }
}
