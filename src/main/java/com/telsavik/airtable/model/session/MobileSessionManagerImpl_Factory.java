/*
 * Dagger factory that builds a MobileSessionManagerImpl from fourteen dependencies: a table data
 * manager, the user session repository, application, table, view and exception loggers, a kotlinx
 * Json instance, and repositories for sessions, workspaces, applications, tables, views, rows and
 * columns. Either create or the constructor stores one provider per dependency. Each get call then
 * asks every provider for a value and passes the results to newInstance, which runs the manager's
 * constructor. The factory keeps no built manager, so every get call constructs a new one.
 */
package com.telsavik.airtable.model.session;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.airtable.util.AirtableExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MobileSessionManagerImpl_Factory implements Factory<MobileSessionManagerImpl> {
  /**
   * Providers are held instead of values, so each dependency is resolved when get runs, not when
   * the factory is built.
   */
  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationEventLogger> applicationLoggerProvider;

  private final Provider<TableEventLogger> tableLoggerProvider;

  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<AirtableExceptionLogger> exceptionLoggerProvider;

  /**
   * The serializer handed to the manager; its settings come from whatever binding supplies this
   * provider, not from this factory.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so a null or failing
   * provider shows up only later, when get runs.
   */
  public MobileSessionManagerImpl_Factory(Provider<TableDataManager> tableDataManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<TableEventLogger> tableLoggerProvider,
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider, Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationLoggerProvider = applicationLoggerProvider;
    this.tableLoggerProvider = tableLoggerProvider;
    this.viewLoggerProvider = viewLoggerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public MobileSessionManagerImpl get() {
    // Providers are read in constructor-parameter order. The arguments are positional, so they
    // must match newInstance's signature. If any provider throws, no manager is built.
    return newInstance(tableDataManagerProvider.get(), userSessionRepositoryProvider.get(), applicationLoggerProvider.get(), tableLoggerProvider.get(), viewLoggerProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get(), sessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order; it returns a new factory
   * on each call and caches none.
   */
  public static MobileSessionManagerImpl_Factory create(
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<TableEventLogger> tableLoggerProvider,
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider, Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new MobileSessionManagerImpl_Factory(tableDataManagerProvider, userSessionRepositoryProvider, applicationLoggerProvider, tableLoggerProvider, viewLoggerProvider, exceptionLoggerProvider, jsonProvider, sessionRepositoryProvider, workspaceRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider);
  }

  /**
   * Builds a manager from values already in hand, with no provider lookup; it is the only place in
   * this factory that calls the MobileSessionManagerImpl constructor.
   */
  public static MobileSessionManagerImpl newInstance(TableDataManager tableDataManager,
      UserSessionRepository userSessionRepository, ApplicationEventLogger applicationLogger,
      TableEventLogger tableLogger, AirtableViewEventLogger viewLogger,
      AirtableExceptionLogger exceptionLogger, Json json, SessionRepository sessionRepository,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository,
      TableRepository tableRepository, ViewRepository viewRepository, RowRepository rowRepository,
      ColumnRepository columnRepository) {
    return new MobileSessionManagerImpl(tableDataManager, userSessionRepository, applicationLogger, tableLogger, viewLogger, exceptionLogger, json, sessionRepository, workspaceRepository, applicationRepository, tableRepository, viewRepository, rowRepository, columnRepository);
  }
}
