/*
 * Builds ForeignKeyDataUpdatePlugin from a user-session scope, an ArrayTypeDataUpdatePlugin, a
 * TableDataManager, an AirtableHttpClient, a GenericHttpErrorPublisher and a kotlinx.serialization
 * Json instance. Among the plugin factories here, it is the only one that depends on another
 * update plugin and the only one that takes a Json. get() resolves the six providers on each call,
 * and newInstance() forwards them unchanged to the constructor.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class ForeignKeyDataUpdatePlugin_Factory implements Factory<ForeignKeyDataUpdatePlugin> {
  private final Provider<CoroutineScope> userSessionScopeProvider;

  /**
   * ArrayTypeDataUpdatePlugin's own constructor takes a LocalCellValueRepository. The dependency
   * graph under this plugin therefore includes that repository and its two local plugins.
   */
  private final Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The Json instance comes from whoever binds it. Its settings are not chosen here.
   */
  private final Provider<Json> jsonProvider;

  public ForeignKeyDataUpdatePlugin_Factory(Provider<CoroutineScope> userSessionScopeProvider,
      Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Json> jsonProvider) {
    this.userSessionScopeProvider = userSessionScopeProvider;
    this.arrayTypeDataUpdatePluginProvider = arrayTypeDataUpdatePluginProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ForeignKeyDataUpdatePlugin get() {
    // Each call builds a new plugin. The session scope is resolved first and the Json last,
    // matching the constructor's parameter order.
    return newInstance(userSessionScopeProvider.get(), arrayTypeDataUpdatePluginProvider.get(), tableDataManagerProvider.get(), airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get(), jsonProvider.get());
  }

  public static ForeignKeyDataUpdatePlugin_Factory create(
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Json> jsonProvider) {
    return new ForeignKeyDataUpdatePlugin_Factory(userSessionScopeProvider, arrayTypeDataUpdatePluginProvider, tableDataManagerProvider, airtableHttpClientProvider, genericHttpErrorPublisherProvider, jsonProvider);
  }

  public static ForeignKeyDataUpdatePlugin newInstance(CoroutineScope userSessionScope,
      ArrayTypeDataUpdatePlugin arrayTypeDataUpdatePlugin, TableDataManager tableDataManager,
      AirtableHttpClient airtableHttpClient, GenericHttpErrorPublisher genericHttpErrorPublisher,
      Json json) {
    return new ForeignKeyDataUpdatePlugin(userSessionScope, arrayTypeDataUpdatePlugin, tableDataManager, airtableHttpClient, genericHttpErrorPublisher, json);
  }
}
