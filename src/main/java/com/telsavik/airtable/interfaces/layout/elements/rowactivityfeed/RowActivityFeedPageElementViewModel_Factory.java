/*
 * Assembles RowActivityFeedPageElementViewModel from ten dependencies: a server URL string, a
 * webview user agent provider, session, table, query, row unit and row comment repositories, a
 * comment feed web bridge factory, the RowActivityFeedPresenterInteropPlugin and the
 * CommenterStringsProvider. The plugin is itself built by
 * RowActivityFeedPresenterInteropPlugin_Factory, whose InterfaceRecordCommentPresenter also takes
 * a CommenterStringsProvider. The view model therefore reaches commenter strings both directly and
 * through the plugin. The factory stores only Providers and resolves them all in get(), which
 * forwards to newInstance and the constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.comment.AirtableCommentFeedWebBridgeFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentsRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowActivityFeedPageElementViewModel_Factory implements Factory<RowActivityFeedPageElementViewModel> {
  /**
   * The URL arrives through a plain String Provider, so the first constructor argument is whatever
   * String the graph binds for this parameter.
   */
  private final Provider<String> serverUrlProvider;

  /**
   * Named userAgentProvider, but its value is passed to newInstance as userAgent; it is the
   * WebviewUserAgentProvider object itself, not a resolved user agent string.
   */
  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<AirtableCommentFeedWebBridgeFactory> bridgeFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowCommentsRepository> rowCommentsRepositoryProvider;

  /**
   * Resolving this provider may build the plugin and, through its factory, an
   * InterfaceRecordCommentPresenter and another CommenterStringsProvider.
   */
  private final Provider<RowActivityFeedPresenterInteropPlugin> rowActivityFeedPresenterInteropPluginProvider;

  private final Provider<CommenterStringsProvider> commenterStringsProvider;

  public RowActivityFeedPageElementViewModel_Factory(Provider<String> serverUrlProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<AirtableCommentFeedWebBridgeFactory> bridgeFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowCommentsRepository> rowCommentsRepositoryProvider,
      Provider<RowActivityFeedPresenterInteropPlugin> rowActivityFeedPresenterInteropPluginProvider,
      Provider<CommenterStringsProvider> commenterStringsProvider) {
    this.serverUrlProvider = serverUrlProvider;
    this.userAgentProvider = userAgentProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.bridgeFactoryProvider = bridgeFactoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowCommentsRepositoryProvider = rowCommentsRepositoryProvider;
    this.rowActivityFeedPresenterInteropPluginProvider = rowActivityFeedPresenterInteropPluginProvider;
    this.commenterStringsProvider = commenterStringsProvider;
  }

  @Override
  public RowActivityFeedPageElementViewModel get() {
    // All ten providers are resolved in one pass, in the same order as the constructor parameters;
    // if any get() throws, no view model is created and the exception propagates to the caller.
    return newInstance(serverUrlProvider.get(), userAgentProvider.get(), userSessionRepositoryProvider.get(), tableRepositoryProvider.get(), queryRepositoryProvider.get(), bridgeFactoryProvider.get(), rowUnitRepositoryProvider.get(), rowCommentsRepositoryProvider.get(), rowActivityFeedPresenterInteropPluginProvider.get(), commenterStringsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the ten providers without resolving or
   * checking them.
   */
  public static RowActivityFeedPageElementViewModel_Factory create(
      Provider<String> serverUrlProvider, Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<AirtableCommentFeedWebBridgeFactory> bridgeFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowCommentsRepository> rowCommentsRepositoryProvider,
      Provider<RowActivityFeedPresenterInteropPlugin> rowActivityFeedPresenterInteropPluginProvider,
      Provider<CommenterStringsProvider> commenterStringsProvider) {
    return new RowActivityFeedPageElementViewModel_Factory(serverUrlProvider, userAgentProvider, userSessionRepositoryProvider, tableRepositoryProvider, queryRepositoryProvider, bridgeFactoryProvider, rowUnitRepositoryProvider, rowCommentsRepositoryProvider, rowActivityFeedPresenterInteropPluginProvider, commenterStringsProvider);
  }

  /**
   * Builds the view model from already resolved values; because every parameter has a different
   * type, passing them in the wrong order fails to compile rather than wiring the view model
   * wrongly.
   */
  public static RowActivityFeedPageElementViewModel newInstance(String serverUrl,
      WebviewUserAgentProvider userAgent, UserSessionRepository userSessionRepository,
      TableRepository tableRepository, QueryRepository queryRepository,
      AirtableCommentFeedWebBridgeFactory bridgeFactory, RowUnitRepository rowUnitRepository,
      RowCommentsRepository rowCommentsRepository,
      RowActivityFeedPresenterInteropPlugin rowActivityFeedPresenterInteropPlugin,
      CommenterStringsProvider commenterStringsProvider) {
    return new RowActivityFeedPageElementViewModel(serverUrl, userAgent, userSessionRepository, tableRepository, queryRepository, bridgeFactory, rowUnitRepository, rowCommentsRepository, rowActivityFeedPresenterInteropPlugin, commenterStringsProvider);
  }
}
