/*
 * Builds QueryResultDataChangeHandler for Dagger from a SignedAttachmentUrlRepository, a
 * TableRepository and a RowRepository. The handler built here is one of the six inputs
 * QueryExecutor_Factory takes, so it sits at the bottom of the chain of handler, executor and
 * QueryRepository.
 */
package com.telsavik.airtable.lib.repositories.queries;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QueryResultDataChangeHandler_Factory implements Factory<QueryResultDataChangeHandler> {
  /**
   * Stored unresolved; the signed attachment repository is only requested from its provider when
   * get() runs.
   */
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  public QueryResultDataChangeHandler_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public QueryResultDataChangeHandler get() {
    // Order is attachment repository, table repository, then row repository, matching the
    // handler's constructor. Each call yields a new handler.
    return newInstance(signedAttachmentUrlRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get());
  }

  public static QueryResultDataChangeHandler_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new QueryResultDataChangeHandler_Factory(signedAttachmentUrlRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider);
  }

  /**
   * Accepts ready values directly, bypassing the providers entirely.
   */
  public static QueryResultDataChangeHandler newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository,
      TableRepository tableRepository, RowRepository rowRepository) {
    return new QueryResultDataChangeHandler(signedAttachmentUrlRepository, tableRepository, rowRepository);
  }
}
