/*
 * Builds CellChangePlugin objects for Dagger's object graph from five providers: a row repository
 * and four delegates covering row comments, cell values, rich text and async row-update state. The
 * graph hands the providers to create or to the constructor, then calls get whenever it needs a
 * plugin. get resolves each provider and forwards the results to newInstance, which is the only
 * place here that calls the plugin constructor.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CellChangePlugin_Factory implements Factory<CellChangePlugin> {
  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowCommentChangeDelegate> rowCommentChangeDelegateProvider;

  private final Provider<CellValueChangeDelegate> cellValueChangeDelegateProvider;

  private final Provider<RichTextChangeDelegate> richTextChangeDelegateProvider;

  private final Provider<UpdateRowsAsyncStateDelegate> updateRowsAsyncStateDelegateProvider;

  /**
   * Stores the providers without resolving them, so no dependency is built until get runs. A null
   * provider is not rejected here; it only fails with a NullPointerException once get is called.
   */
  public CellChangePlugin_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<RowCommentChangeDelegate> rowCommentChangeDelegateProvider,
      Provider<CellValueChangeDelegate> cellValueChangeDelegateProvider,
      Provider<RichTextChangeDelegate> richTextChangeDelegateProvider,
      Provider<UpdateRowsAsyncStateDelegate> updateRowsAsyncStateDelegateProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowCommentChangeDelegateProvider = rowCommentChangeDelegateProvider;
    this.cellValueChangeDelegateProvider = cellValueChangeDelegateProvider;
    this.richTextChangeDelegateProvider = richTextChangeDelegateProvider;
    this.updateRowsAsyncStateDelegateProvider = updateRowsAsyncStateDelegateProvider;
  }

  /**
   * Each call constructs a new CellChangePlugin. Java evaluates arguments left to right, so the
   * providers are asked in argument order, starting with the row repository, and any side effects
   * of providers happen in that order.
   */
  @Override
  public CellChangePlugin get() {
    return newInstance(rowRepositoryProvider.get(), rowCommentChangeDelegateProvider.get(), cellValueChangeDelegateProvider.get(), richTextChangeDelegateProvider.get(), updateRowsAsyncStateDelegateProvider.get());
  }

  public static CellChangePlugin_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowCommentChangeDelegate> rowCommentChangeDelegateProvider,
      Provider<CellValueChangeDelegate> cellValueChangeDelegateProvider,
      Provider<RichTextChangeDelegate> richTextChangeDelegateProvider,
      Provider<UpdateRowsAsyncStateDelegate> updateRowsAsyncStateDelegateProvider) {
    return new CellChangePlugin_Factory(rowRepositoryProvider, rowCommentChangeDelegateProvider, cellValueChangeDelegateProvider, richTextChangeDelegateProvider, updateRowsAsyncStateDelegateProvider);
  }

  /**
   * Takes ready-made dependencies for callers that already hold them, skipping the providers
   * entirely. Arguments are passed to the plugin constructor in the same order they arrive.
   */
  public static CellChangePlugin newInstance(RowRepository rowRepository,
      RowCommentChangeDelegate rowCommentChangeDelegate,
      CellValueChangeDelegate cellValueChangeDelegate,
      RichTextChangeDelegate richTextChangeDelegate,
      UpdateRowsAsyncStateDelegate updateRowsAsyncStateDelegate) {
    return new CellChangePlugin(rowRepository, rowCommentChangeDelegate, cellValueChangeDelegate, richTextChangeDelegate, updateRowsAsyncStateDelegate);
  }
}
