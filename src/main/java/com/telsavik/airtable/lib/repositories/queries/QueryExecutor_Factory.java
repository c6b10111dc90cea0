/*
 * Builds QueryExecutor for Dagger from six dependencies: a coroutine scope, CoreQueryRepository,
 * AirtableHttpClient, QueryResultDataChangeHandler, ExceptionLogger and TableRepository. get()
 * resolves them in that order and passes them to newInstance, which calls the QueryExecutor
 * constructor with the same order. QueryRepository_Factory in turn takes a provider of
 * QueryExecutor as one of its inputs.
 */
package com.telsavik.airtable.lib.repositories.queries;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QueryExecutor_Factory implements Factory<QueryExecutor> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoreQueryRepository> coreQueryRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * The handler's own factory also requires a TableRepository, so a TableRepository is needed both
   * directly here and inside the handler. The two are the same object only if the providers return
   * a shared one.
   */
  private final Provider<QueryResultDataChangeHandler> queryResultDataChangeHandlerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * All six provider types differ, so a swapped argument in the constructor, create or newInstance
   * fails to compile instead of passing a wrong value.
   */
  private final Provider<TableRepository> tableRepositoryProvider;

  public QueryExecutor_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoreQueryRepository> coreQueryRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<QueryResultDataChangeHandler> queryResultDataChangeHandlerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.coreQueryRepositoryProvider = coreQueryRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.queryResultDataChangeHandlerProvider = queryResultDataChangeHandlerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  @Override
  public QueryExecutor get() {
    // One call triggers six provider lookups. A provider that throws stops the rest, and no
    // QueryExecutor is created.
    return newInstance(scopeProvider.get(), coreQueryRepositoryProvider.get(), airtableHttpClientProvider.get(), queryResultDataChangeHandlerProvider.get(), exceptionLoggerProvider.get(), tableRepositoryProvider.get());
  }

  public static QueryExecutor_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoreQueryRepository> coreQueryRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<QueryResultDataChangeHandler> queryResultDataChangeHandlerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new QueryExecutor_Factory(scopeProvider, coreQueryRepositoryProvider, airtableHttpClientProvider, queryResultDataChangeHandlerProvider, exceptionLoggerProvider, tableRepositoryProvider);
  }

  public static QueryExecutor newInstance(CoroutineScope scope,
      CoreQueryRepository coreQueryRepository, AirtableHttpClient airtableHttpClient,
      QueryResultDataChangeHandler queryResultDataChangeHandler,
      ExceptionLogger exceptionLogger, TableRepository tableRepository) {
    return new QueryExecutor(scope, coreQueryRepository, airtableHttpClient, queryResultDataChangeHandler, exceptionLogger, tableRepository);
  }
}
