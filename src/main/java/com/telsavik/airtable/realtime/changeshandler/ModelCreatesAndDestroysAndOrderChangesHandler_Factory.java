/*
 * Builds ModelCreatesAndDestroysAndOrderChangesHandler from a MobileSessionManager and a
 * MobileSessionMutator, a TableDataManager, repositories for workspaces, applications, tables,
 * views, rows and columns, and a RealtimeModelCreationHandler. The constructor captures ten
 * providers, and they are read only inside get, which resolves each once and forwards the results
 * to newInstance in a fixed order. newInstance is the shared construction path and can be called
 * directly when the values already exist. create is the static way to obtain a factory.
 */
package com.telsavik.airtable.realtime.changeshandler;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModelCreatesAndDestroysAndOrderChangesHandler_Factory implements Factory<ModelCreatesAndDestroysAndOrderChangesHandler> {
  /**
   * The session manager and mutator come from separate providers, so the handler receives two
   * independently resolved objects. Whether they share state depends on their bindings, not on
   * this factory.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider;

  /**
   * Only stores the providers and calls get on none of them, so creating the factory builds none
   * of the ten dependencies.
   */
  public ModelCreatesAndDestroysAndOrderChangesHandler_Factory(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.modelCreationHandlerProvider = modelCreationHandlerProvider;
  }

  @Override
  public ModelCreatesAndDestroysAndOrderChangesHandler get() {
    // Resolves the ten providers left to right, the session manager first and modelCreationHandler
    // last. Any provider with side effects therefore runs in this order on every call, and each
    // call returns a new handler.
    return newInstance(sessionManagerProvider.get(), sessionMutatorProvider.get(), tableDataManagerProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), modelCreationHandlerProvider.get());
  }

  public static ModelCreatesAndDestroysAndOrderChangesHandler_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RealtimeModelCreationHandler> modelCreationHandlerProvider) {
    return new ModelCreatesAndDestroysAndOrderChangesHandler_Factory(sessionManagerProvider, sessionMutatorProvider, tableDataManagerProvider, workspaceRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, modelCreationHandlerProvider);
  }

  /**
   * Parameter order must match both the handler's constructor and the argument order in get.
   * Adding a dependency means updating the fields, the constructor, get, create and this method
   * together.
   */
  public static ModelCreatesAndDestroysAndOrderChangesHandler newInstance(
      MobileSessionManager sessionManager, MobileSessionMutator sessionMutator,
      TableDataManager tableDataManager, WorkspaceRepository workspaceRepository,
      ApplicationRepository applicationRepository, TableRepository tableRepository,
      ViewRepository viewRepository, RowRepository rowRepository,
      ColumnRepository columnRepository, RealtimeModelCreationHandler modelCreationHandler) {
    return new ModelCreatesAndDestroysAndOrderChangesHandler(sessionManager, sessionMutator, tableDataManager, workspaceRepository, applicationRepository, tableRepository, viewRepository, rowRepository, columnRepository, modelCreationHandler);
  }
}
