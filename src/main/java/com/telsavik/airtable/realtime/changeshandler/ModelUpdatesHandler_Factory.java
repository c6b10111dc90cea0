/*
 * Builds ModelUpdatesHandler instances for Dagger from nineteen injected providers, one per
 * constructor argument. The constructor and create only store the providers; nothing is resolved
 * until get() runs. Then each provider is asked once for its value, in declaration order, and the
 * values go through newInstance into the ModelUpdatesHandler constructor. The factory keeps no
 * built handler, so every get() call yields a new ModelUpdatesHandler. Because all four argument
 * lists are positional and share one order, a new dependency has to be added in the same slot in
 * the fields, constructor, create, get and newInstance.
 */
package com.telsavik.airtable.realtime.changeshandler;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageBundleChangeDelegate;
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageChangeDelegate;
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.QueryChangeDelegate;
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RowChangeDelegate;
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UnparentedPageChangeDelegate;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract for ModelUpdatesHandler. The only state is the final
 * provider fields, set once in the constructor and never changed. Calls to get() therefore need
 * nothing from earlier calls, and the factory itself holds no per-call data.
 */
public final class ModelUpdatesHandler_Factory implements Factory<ModelUpdatesHandler> {
  /**
   * Each provider field feeds the constructor argument of the same type. Note the order here:
   * mutator first, then manager, which is the reverse of RealtimeModelCreationHandler_Factory.
   */
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Supplies the RealtimeModelCreationHandler the handler works with. That object has its own
   * factory in this package, whose get() builds one from eight of the same kinds of repositories
   * and session objects that this factory also receives.
   */
  private final Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider;

  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<RowChangeDelegate> rowChangeDelegateProvider;

  private final Provider<QueryChangeDelegate> queryChangeDelegateProvider;

  private final Provider<PageBundleChangeDelegate> pageBundleChangeDelegateProvider;

  private final Provider<PageChangeDelegate> pageChangeDelegateProvider;

  private final Provider<UnparentedPageChangeDelegate> unparentedPageChangeDelegateProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagsProvider;

  /**
   * Only stores the references and calls no provider, so building the factory creates no
   * dependencies. Providers that are not ready yet are fine at this point, as long as they can
   * answer by the time get() is first called.
   */
  public ModelUpdatesHandler_Factory(Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<RowChangeDelegate> rowChangeDelegateProvider,
      Provider<QueryChangeDelegate> queryChangeDelegateProvider,
      Provider<PageBundleChangeDelegate> pageBundleChangeDelegateProvider,
      Provider<PageChangeDelegate> pageChangeDelegateProvider,
      Provider<UnparentedPageChangeDelegate> unparentedPageChangeDelegateProvider,
      Provider<FeatureFlagDataProvider> featureFlagsProvider) {
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.modelCreationHandlerProvider = modelCreationHandlerProvider;
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.rowChangeDelegateProvider = rowChangeDelegateProvider;
    this.queryChangeDelegateProvider = queryChangeDelegateProvider;
    this.pageBundleChangeDelegateProvider = pageBundleChangeDelegateProvider;
    this.pageChangeDelegateProvider = pageChangeDelegateProvider;
    this.unparentedPageChangeDelegateProvider = unparentedPageChangeDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Resolves all nineteen providers in the order of the argument list, from sessionMutatorProvider
   * through featureFlagsProvider, and passes the results to newInstance. If any provider.get()
   * throws, the calls after it are not made and no handler is built. Whatever a provider returns,
   * null included, is passed on unchecked. Whether two calls share a dependency instance depends
   * only on what each provider returns. This method itself never reuses a handler.
   */
  @Override
  public ModelUpdatesHandler get() {
    return newInstance(sessionMutatorProvider.get(), sessionManagerProvider.get(), tableDataManagerProvider.get(), sessionRepositoryProvider.get(), userSessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), modelCreationHandlerProvider.get(), signedAttachmentUrlRepositoryProvider.get(), rowChangeDelegateProvider.get(), queryChangeDelegateProvider.get(), pageBundleChangeDelegateProvider.get(), pageChangeDelegateProvider.get(), unparentedPageChangeDelegateProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor. It takes the same nineteen
   * providers in the same order and stores them without resolving any.
   */
  public static ModelUpdatesHandler_Factory create(
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<RowChangeDelegate> rowChangeDelegateProvider,
      Provider<QueryChangeDelegate> queryChangeDelegateProvider,
      Provider<PageBundleChangeDelegate> pageBundleChangeDelegateProvider,
      Provider<PageChangeDelegate> pageChangeDelegateProvider,
      Provider<UnparentedPageChangeDelegate> unparentedPageChangeDelegateProvider,
      Provider<FeatureFlagDataProvider> featureFlagsProvider) {
    return new ModelUpdatesHandler_Factory(sessionMutatorProvider, sessionManagerProvider, tableDataManagerProvider, sessionRepositoryProvider, userSessionRepositoryProvider, workspaceRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, modelCreationHandlerProvider, signedAttachmentUrlRepositoryProvider, rowChangeDelegateProvider, queryChangeDelegateProvider, pageBundleChangeDelegateProvider, pageChangeDelegateProvider, unparentedPageChangeDelegateProvider, featureFlagsProvider);
  }

  /**
   * Builds a handler directly from ready-made dependencies, with no providers involved, for
   * example in a test. The argument order matches both get() and the ModelUpdatesHandler
   * constructor.
   */
  public static ModelUpdatesHandler newInstance(MobileSessionMutator sessionMutator,
      MobileSessionManager sessionManager, TableDataManager tableDataManager,
      SessionRepository sessionRepository, UserSessionRepository userSessionRepository,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository,
      TableRepository tableRepository, ViewRepository viewRepository,
      RowUnitRepository rowUnitRepository, ColumnRepository columnRepository,
      RealtimeModelCreationHandler modelCreationHandler,
      SignedAttachmentUrlRepository signedAttachmentUrlRepository,
      RowChangeDelegate rowChangeDelegate, QueryChangeDelegate queryChangeDelegate,
      PageBundleChangeDelegate pageBundleChangeDelegate, PageChangeDelegate pageChangeDelegate,
      UnparentedPageChangeDelegate unparentedPageChangeDelegate,
      FeatureFlagDataProvider featureFlags) {
    // Forwards every argument unchanged. Any validation or wiring of the delegates and
    // repositories happens in the ModelUpdatesHandler constructor, not here.
    return new ModelUpdatesHandler(sessionMutator, sessionManager, tableDataManager, sessionRepository, userSessionRepository, workspaceRepository, applicationRepository, tableRepository, viewRepository, rowUnitRepository, columnRepository, modelCreationHandler, signedAttachmentUrlRepository, rowChangeDelegate, queryChangeDelegate, pageBundleChangeDelegate, pageChangeDelegate, unparentedPageChangeDelegate, featureFlags);
  }
}
