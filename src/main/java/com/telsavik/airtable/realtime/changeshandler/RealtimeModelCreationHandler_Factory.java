/*
 * Builds RealtimeModelCreationHandler instances for Dagger from eight providers: the session
 * manager and mutator plus the session, workspace, application, table, view and column
 * repositories. Storing the providers resolves nothing. Each get() pulls one value from every
 * provider in field order and passes them through newInstance to the constructor, producing a new
 * handler each time. ModelUpdatesHandler_Factory takes a provider of this handler type.
 */
package com.telsavik.airtable.realtime.changeshandler;

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealtimeModelCreationHandler_Factory implements Factory<RealtimeModelCreationHandler> {
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Keeps the providers unresolved. Here the manager comes before the mutator, the opposite of
   * ModelUpdatesHandler_Factory's order, so match positions carefully when editing either factory.
   */
  public RealtimeModelCreationHandler_Factory(Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  /**
   * Calls every provider once, in the same order as the parameter list. A failure from any
   * provider aborts the build before later providers are asked. Results are passed on without null
   * checks.
   */
  @Override
  public RealtimeModelCreationHandler get() {
    return newInstance(sessionManagerProvider.get(), sessionMutatorProvider.get(), sessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the eight providers in the same order and
   * resolves none of them.
   */
  public static RealtimeModelCreationHandler_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new RealtimeModelCreationHandler_Factory(sessionManagerProvider, sessionMutatorProvider, sessionRepositoryProvider, workspaceRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, columnRepositoryProvider);
  }

  /**
   * Builds a handler straight from concrete dependencies in constructor order, bypassing the
   * providers. Its result matches what get() would build from the same values.
   */
  public static RealtimeModelCreationHandler newInstance(MobileSessionManager sessionManager,
      MobileSessionMutator sessionMutator, SessionRepository sessionRepository,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository,
      TableRepository tableRepository, ViewRepository viewRepository,
      ColumnRepository columnRepository) {
    return new RealtimeModelCreationHandler(sessionManager, sessionMutator, sessionRepository, workspaceRepository, applicationRepository, tableRepository, viewRepository, columnRepository);
  }
}
