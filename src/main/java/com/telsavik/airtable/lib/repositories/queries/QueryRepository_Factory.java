/*
 * Builds QueryRepository for Dagger from a CoreQueryRepository, a QueryExecutor and an
 * ExceptionLogger. CoreQueryRepository and ExceptionLogger are also inputs of QueryExecutor
 * itself, so the graph needs them both at this level and beneath the executor.
 */
package com.telsavik.airtable.lib.repositories.queries;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QueryRepository_Factory implements Factory<QueryRepository> {
  private final Provider<CoreQueryRepository> coreQueryRepositoryProvider;

  private final Provider<QueryExecutor> queryExecutorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public QueryRepository_Factory(Provider<CoreQueryRepository> coreQueryRepositoryProvider,
      Provider<QueryExecutor> queryExecutorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.coreQueryRepositoryProvider = coreQueryRepositoryProvider;
    this.queryExecutorProvider = queryExecutorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public QueryRepository get() {
    // Resolves the core repository, then the executor, then the logger, and builds a new
    // QueryRepository on each call.
    return newInstance(coreQueryRepositoryProvider.get(), queryExecutorProvider.get(), exceptionLoggerProvider.get());
  }

  public static QueryRepository_Factory create(
      Provider<CoreQueryRepository> coreQueryRepositoryProvider,
      Provider<QueryExecutor> queryExecutorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new QueryRepository_Factory(coreQueryRepositoryProvider, queryExecutorProvider, exceptionLoggerProvider);
  }

  /**
   * Static shortcut that skips provider lookup when all three values are already at hand.
   */
  public static QueryRepository newInstance(CoreQueryRepository coreQueryRepository,
      QueryExecutor queryExecutor, ExceptionLogger exceptionLogger) {
    return new QueryRepository(coreQueryRepository, queryExecutor, exceptionLogger);
  }
}
