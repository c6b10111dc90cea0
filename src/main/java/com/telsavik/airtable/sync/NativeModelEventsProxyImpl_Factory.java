/*
 * Builds NativeModelEventsProxyImpl objects for Dagger from 32 providers, one for each constructor
 * dependency. The public constructor or the static create method only stores the providers, and
 * nothing is resolved at that point. Each call to get() asks every provider for its value in field
 * order and passes the results to newInstance. newInstance calls the NativeModelEventsProxyImpl
 * constructor, so every get() yields a new proxy object. newInstance can also be called on its own
 * with ready-made dependencies, which skips the providers. The factory keeps no state beyond its
 * final provider fields, so one instance can serve any number of get() calls.
 */
package com.telsavik.airtable.sync;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dagger.ActiveActivityProvider;
import com.telsavik.airtable.lib.ApplicationStatusReporter;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.relays.HtmlForEmailReceivedEventRelay;
import com.telsavik.airtable.relays.RowEventRelay;
import com.telsavik.airtable.test.AirtableTestUtils;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.ModelBridgeSequentialCrudRequesterManager;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * Implements Dagger's Factory so that a component can hold this object as its source of
 * NativeModelEventsProxyImpl and call get() whenever a proxy is needed. The factory never caches
 * the object it returns.
 */
public final class NativeModelEventsProxyImpl_Factory implements Factory<NativeModelEventsProxyImpl> {
  /**
   * Each field below holds a provider, not the dependency itself, so the dependency is looked up
   * when get() runs and not when the factory is built. Whether repeated get() calls see the same
   * dependency object depends on how that provider is bound, not on this class.
   */
  private final Provider<ActiveActivityProvider> activeActivityProvider;

  private final Provider<AppUpgradeUtil> upgradeUtilProvider;

  /**
   * The proxy gets whatever Android Context this provider returns; the factory does not check
   * which kind of Context it is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppLogoutRunner> logoutRunnerProvider;

  /**
   * Dagger matches bindings by their full generic type, so this provider must supply exactly a
   * PublishRelay of ApplicationEvent. A relay with a different element type counts as a different
   * dependency.
   */
  private final Provider<PublishRelay<ApplicationEvent>> applicationEventRelayProvider;

  /**
   * Supplies the kotlinx.serialization Json instance; its settings come from the provider's
   * binding and are not changed here.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<TableEventLogger> tableLoggerProvider;

  private final Provider<ApplicationEventLogger> applicationLoggerProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<ApplicationStatusReporter> statusReporterProvider;

  /**
   * AirtableTestUtils is requested like every other dependency, so any component that builds this
   * factory must be able to supply one.
   */
  private final Provider<AirtableTestUtils> testUtilsProvider;

  private final Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  private final Provider<RowEventRelay> rowEventRelayProvider;

  private final Provider<HtmlForEmailReceivedEventRelay> htmlForEmailReceivedEventRelayProvider;

  private final Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Although its name matches the type it serves, this field holds a Provider of
   * FeatureFlagDataProvider, and get() unwraps it like the other fields.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail because
   * a dependency cannot be resolved; such a failure surfaces at the first get(). Every parameter
   * has a distinct Provider type, and Java generics are invariant, so passing the providers in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public NativeModelEventsProxyImpl_Factory(Provider<ActiveActivityProvider> activeActivityProvider,
      Provider<AppUpgradeUtil> upgradeUtilProvider, Provider<Context> contextProvider,
      Provider<AppLogoutRunner> logoutRunnerProvider,
      Provider<PublishRelay<ApplicationEvent>> applicationEventRelayProvider,
      Provider<Json> jsonProvider, Provider<TableEventLogger> tableLoggerProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ApplicationStatusReporter> statusReporterProvider,
      Provider<AirtableTestUtils> testUtilsProvider,
      Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<HtmlForEmailReceivedEventRelay> htmlForEmailReceivedEventRelayProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    // No null check is made; a null provider is stored as given and causes a NullPointerException
    // only when get() calls it.
    this.activeActivityProvider = activeActivityProvider;
    this.upgradeUtilProvider = upgradeUtilProvider;
    this.contextProvider = contextProvider;
    this.logoutRunnerProvider = logoutRunnerProvider;
    this.applicationEventRelayProvider = applicationEventRelayProvider;
    this.jsonProvider = jsonProvider;
    this.tableLoggerProvider = tableLoggerProvider;
    this.applicationLoggerProvider = applicationLoggerProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.statusReporterProvider = statusReporterProvider;
    this.testUtilsProvider = testUtilsProvider;
    this.crudRequesterManagerProvider = crudRequesterManagerProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
    this.rowEventRelayProvider = rowEventRelayProvider;
    this.htmlForEmailReceivedEventRelayProvider = htmlForEmailReceivedEventRelayProvider;
    this.cellUpdateBlockingRepositoryProvider = cellUpdateBlockingRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  /**
   * Calls each provider's get() exactly once per invocation. Java evaluates the arguments left to
   * right, so the providers are consulted in the listed order. If one provider throws, the
   * providers after it are not called, the exception propagates, and no proxy is built.
   */
  @Override
  public NativeModelEventsProxyImpl get() {
    // Routing the unwrapped values through newInstance keeps the only constructor call in one
    // place. A change to the NativeModelEventsProxyImpl constructor therefore needs edits only
    // there and in these matching argument lists.
    return newInstance(activeActivityProvider.get(), upgradeUtilProvider.get(), contextProvider.get(), logoutRunnerProvider.get(), applicationEventRelayProvider.get(), jsonProvider.get(), tableLoggerProvider.get(), applicationLoggerProvider.get(), requestStoreProvider.get(), statusReporterProvider.get(), testUtilsProvider.get(), crudRequesterManagerProvider.get(), tableDataManagerProvider.get(), sessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), substantialUndoableActionRepositoryProvider.get(), rowEventRelayProvider.get(), htmlForEmailReceivedEventRelayProvider.get(), cellUpdateBlockingRepositoryProvider.get(), exceptionLoggerProvider.get(), signedAttachmentUrlRepositoryProvider.get(), sessionManagerProvider.get(), sessionMutatorProvider.get(), userSessionRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), featureFlagDataProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor: it wraps the 32 providers in
   * a new factory and resolves none of them.
   */
  public static NativeModelEventsProxyImpl_Factory create(
      Provider<ActiveActivityProvider> activeActivityProvider,
      Provider<AppUpgradeUtil> upgradeUtilProvider, Provider<Context> contextProvider,
      Provider<AppLogoutRunner> logoutRunnerProvider,
      Provider<PublishRelay<ApplicationEvent>> applicationEventRelayProvider,
      Provider<Json> jsonProvider, Provider<TableEventLogger> tableLoggerProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ApplicationStatusReporter> statusReporterProvider,
      Provider<AirtableTestUtils> testUtilsProvider,
      Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<HtmlForEmailReceivedEventRelay> htmlForEmailReceivedEventRelayProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    // Forwards the providers in the constructor's parameter order; because each Provider type
    // differs, any reordering here is a compile error.
    return new NativeModelEventsProxyImpl_Factory(activeActivityProvider, upgradeUtilProvider, contextProvider, logoutRunnerProvider, applicationEventRelayProvider, jsonProvider, tableLoggerProvider, applicationLoggerProvider, requestStoreProvider, statusReporterProvider, testUtilsProvider, crudRequesterManagerProvider, tableDataManagerProvider, sessionRepositoryProvider, workspaceRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, substantialUndoableActionRepositoryProvider, rowEventRelayProvider, htmlForEmailReceivedEventRelayProvider, cellUpdateBlockingRepositoryProvider, exceptionLoggerProvider, signedAttachmentUrlRepositoryProvider, sessionManagerProvider, sessionMutatorProvider, userSessionRepositoryProvider, genericHttpErrorPublisherProvider, featureFlagDataProvider);
  }

  /**
   * Builds a proxy from dependencies that are already resolved, without touching any provider.
   * get() relies on it, and other code can call it with its own objects. It creates a new object
   * on every call and keeps no reference to it.
   */
  public static NativeModelEventsProxyImpl newInstance(ActiveActivityProvider activeActivityProvider,
      AppUpgradeUtil upgradeUtil, Context context, AppLogoutRunner logoutRunner,
      PublishRelay<ApplicationEvent> applicationEventRelay, Json json, TableEventLogger tableLogger,
      ApplicationEventLogger applicationLogger, RequestStore requestStore,
      ApplicationStatusReporter statusReporter, AirtableTestUtils testUtils,
      ModelBridgeSequentialCrudRequesterManager crudRequesterManager,
      TableDataManager tableDataManager, SessionRepository sessionRepository,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository,
      TableRepository tableRepository, ViewRepository viewRepository, RowRepository rowRepository,
      RowUnitRepository rowUnitRepository, ColumnRepository columnRepository,
      SubstantialUndoableActionRepository substantialUndoableActionRepository,
      RowEventRelay rowEventRelay,
      HtmlForEmailReceivedEventRelay htmlForEmailReceivedEventRelay,
      CellUpdateBlockingRepository cellUpdateBlockingRepository, ExceptionLogger exceptionLogger,
      SignedAttachmentUrlRepository signedAttachmentUrlRepository, MobileSessionManager sessionManager,
      MobileSessionMutator sessionMutator, UserSessionRepository userSessionRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      FeatureFlagDataProvider featureFlagDataProvider) {
    // The only link between these lists and NativeModelEventsProxyImpl is this call. Its argument
    // order must follow that class's constructor parameters, so adding a dependency means updating
    // the fields, the constructor, get(), create and newInstance together.
    return new NativeModelEventsProxyImpl(activeActivityProvider, upgradeUtil, context, logoutRunner, applicationEventRelay, json, tableLogger, applicationLogger, requestStore, statusReporter, testUtils, crudRequesterManager, tableDataManager, sessionRepository, workspaceRepository, applicationRepository, tableRepository, viewRepository, rowRepository, rowUnitRepository, columnRepository, substantialUndoableActionRepository, rowEventRelay, htmlForEmailReceivedEventRelay, cellUpdateBlockingRepository, exceptionLogger, signedAttachmentUrlRepository, sessionManager, sessionMutator, userSessionRepository, genericHttpErrorPublisher, featureFlagDataProvider);
  }
}
