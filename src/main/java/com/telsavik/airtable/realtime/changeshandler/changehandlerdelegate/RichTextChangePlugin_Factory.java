/*
 * Assembles RichTextChangePlugin objects for Dagger from four providers: a rich text bridge
 * manager, a row repository, an exception logger and a local cell value repository. The
 * constructor or create stores the providers, which are resolved only when get runs. They are then
 * passed in that same order to newInstance, which calls the plugin constructor and returns a new
 * plugin per call.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.RichTextBridgeManager;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.repositories.cellvalue.LocalCellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RichTextChangePlugin_Factory implements Factory<RichTextChangePlugin> {
  private final Provider<RichTextBridgeManager> richTextBridgeManagerProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<LocalCellValueRepository> localCellValueRepositoryProvider;

  /**
   * Construction is cheap: no dependency, including the bridge manager, is created until get is
   * called.
   */
  public RichTextChangePlugin_Factory(
      Provider<RichTextBridgeManager> richTextBridgeManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider) {
    this.richTextBridgeManagerProvider = richTextBridgeManagerProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.localCellValueRepositoryProvider = localCellValueRepositoryProvider;
  }

  /**
   * Providers are invoked left to right, bridge manager first. An exception from one stops the
   * later providers from being asked, and no plugin is returned.
   */
  @Override
  public RichTextChangePlugin get() {
    return newInstance(richTextBridgeManagerProvider.get(), rowRepositoryProvider.get(), exceptionLoggerProvider.get(), localCellValueRepositoryProvider.get());
  }

  public static RichTextChangePlugin_Factory create(
      Provider<RichTextBridgeManager> richTextBridgeManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider) {
    return new RichTextChangePlugin_Factory(richTextBridgeManagerProvider, rowRepositoryProvider, exceptionLoggerProvider, localCellValueRepositoryProvider);
  }

  /**
   * Lets callers supply all four objects directly, bypassing the providers; the argument order
   * here is the order the plugin constructor receives.
   */
  public static RichTextChangePlugin newInstance(RichTextBridgeManager richTextBridgeManager,
      RowRepository rowRepository, ExceptionLogger exceptionLogger,
      LocalCellValueRepository localCellValueRepository) {
    return new RichTextChangePlugin(richTextBridgeManager, rowRepository, exceptionLogger, localCellValueRepository);
  }
}
