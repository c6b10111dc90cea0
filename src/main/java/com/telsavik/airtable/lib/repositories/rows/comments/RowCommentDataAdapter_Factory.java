/*
 * Builds RowCommentDataAdapter objects for Dagger from a user session repository and a column
 * repository, each taken from a provider held since construction.
 */
package com.telsavik.airtable.lib.repositories.rows.comments;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowCommentDataAdapter_Factory implements Factory<RowCommentDataAdapter> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public RowCommentDataAdapter_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public RowCommentDataAdapter get() {
    // Both providers are queried on every call, the session repository first, and a new adapter is
    // constructed from the two values.
    return newInstance(userSessionRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * create() returns a factory wrapping the two providers. It resolves nothing itself, so making
   * the factory touches neither repository.
   */
  public static RowCommentDataAdapter_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new RowCommentDataAdapter_Factory(userSessionRepositoryProvider, columnRepositoryProvider);
  }

  public static RowCommentDataAdapter newInstance(
      UserSessionRepository userSessionRepository, ColumnRepository columnRepository) {
    return new RowCommentDataAdapter(userSessionRepository, columnRepository);
  }
}
