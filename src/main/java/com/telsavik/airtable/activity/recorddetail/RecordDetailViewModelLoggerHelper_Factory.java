/*
 * Supplies RecordDetailViewModelLoggerHelper instances from the user session repository, the
 * session manager, and the record and table event loggers. get() resolves the four providers in
 * that order and passes them to newInstance, which calls the helper's constructor; create and the
 * constructor only hold the providers.
 */
package com.telsavik.airtable.activity.recorddetail;

import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordDetailViewModelLoggerHelper_Factory implements Factory<RecordDetailViewModelLoggerHelper> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<RecordEventLogger> recordEventLoggerProvider;

  private final Provider<TableEventLogger> tableEventLoggerProvider;

  /**
   * Stores the providers without resolving them, so no logger is obtained until get() is called.
   */
  public RecordDetailViewModelLoggerHelper_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RecordEventLogger> recordEventLoggerProvider,
      Provider<TableEventLogger> tableEventLoggerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.recordEventLoggerProvider = recordEventLoggerProvider;
    this.tableEventLoggerProvider = tableEventLoggerProvider;
  }

  /**
   * No caching: each call yields a new helper, though the loggers and repositories inside it may
   * be shared if their own bindings are scoped.
   */
  @Override
  public RecordDetailViewModelLoggerHelper get() {
    return newInstance(userSessionRepositoryProvider.get(), sessionManagerProvider.get(), recordEventLoggerProvider.get(), tableEventLoggerProvider.get());
  }

  public static RecordDetailViewModelLoggerHelper_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RecordEventLogger> recordEventLoggerProvider,
      Provider<TableEventLogger> tableEventLoggerProvider) {
    return new RecordDetailViewModelLoggerHelper_Factory(userSessionRepositoryProvider, sessionManagerProvider, recordEventLoggerProvider, tableEventLoggerProvider);
  }

  /**
   * Constructs the helper from values the caller already holds; the argument order matches the
   * helper's constructor and is the same order get() uses.
   */
  public static RecordDetailViewModelLoggerHelper newInstance(
      UserSessionRepository userSessionRepository, MobileSessionManager sessionManager,
      RecordEventLogger recordEventLogger, TableEventLogger tableEventLogger) {
    return new RecordDetailViewModelLoggerHelper(userSessionRepository, sessionManager, recordEventLogger, tableEventLogger);
  }
}
