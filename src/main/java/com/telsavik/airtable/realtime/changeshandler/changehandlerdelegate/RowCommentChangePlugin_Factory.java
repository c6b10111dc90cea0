/*
 * Creates RowCommentChangePlugin objects for Dagger from four providers: a row event relay plus
 * table, column and row activity repositories. get resolves each provider in declaration order and
 * hands the results to newInstance, which constructs the plugin. Every get therefore returns a new
 * instance, while the providers decide whether the dependencies behind it are shared.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rowactivity.RowActivityRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.relays.RowEventRelay;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowCommentChangePlugin_Factory implements Factory<RowCommentChangePlugin> {
  private final Provider<RowEventRelay> rowEventRelayProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowActivityRepository> rowActivityRepositoryProvider;

  /**
   * Stores only the providers; a null one is not checked here and fails with a
   * NullPointerException when get runs.
   */
  public RowCommentChangePlugin_Factory(Provider<RowEventRelay> rowEventRelayProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowActivityRepository> rowActivityRepositoryProvider) {
    this.rowEventRelayProvider = rowEventRelayProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowActivityRepositoryProvider = rowActivityRepositoryProvider;
  }

  @Override
  public RowCommentChangePlugin get() {
    return newInstance(rowEventRelayProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), rowActivityRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order: relay, tables, columns,
   * row activity.
   */
  public static RowCommentChangePlugin_Factory create(
      Provider<RowEventRelay> rowEventRelayProvider, Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowActivityRepository> rowActivityRepositoryProvider) {
    return new RowCommentChangePlugin_Factory(rowEventRelayProvider, tableRepositoryProvider, columnRepositoryProvider, rowActivityRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies, forwarding them
   * unchanged.
   */
  public static RowCommentChangePlugin newInstance(RowEventRelay rowEventRelay,
      TableRepository tableRepository, ColumnRepository columnRepository,
      RowActivityRepository rowActivityRepository) {
    return new RowCommentChangePlugin(rowEventRelay, tableRepository, columnRepository, rowActivityRepository);
  }
}
