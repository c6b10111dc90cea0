/*
 * Produces AttachmentsDataRemovePlugin instances from a user-session CoroutineScope, a
 * TableDataManager, an AirtableHttpClient and a GenericHttpErrorPublisher. The constructor and
 * create() only keep the four providers. get() resolves them, scope first and error publisher
 * last, and forwards the results to newInstance(), which calls the plugin constructor in the same
 * order.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AttachmentsDataRemovePlugin_Factory implements Factory<AttachmentsDataRemovePlugin> {
  private final Provider<CoroutineScope> userSessionScopeProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public AttachmentsDataRemovePlugin_Factory(
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    // The providers are stored without null checks, so a null provider surfaces as a
    // NullPointerException only when get() is called.
    this.userSessionScopeProvider = userSessionScopeProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public AttachmentsDataRemovePlugin get() {
    return newInstance(userSessionScopeProvider.get(), tableDataManagerProvider.get(), airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static AttachmentsDataRemovePlugin_Factory create(
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new AttachmentsDataRemovePlugin_Factory(userSessionScopeProvider, tableDataManagerProvider, airtableHttpClientProvider, genericHttpErrorPublisherProvider);
  }

  public static AttachmentsDataRemovePlugin newInstance(CoroutineScope userSessionScope,
      TableDataManager tableDataManager, AirtableHttpClient airtableHttpClient,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    // This parameter order puts the scope first, whereas ArrayTypeDataUpdatePlugin puts the HTTP
    // client first. Argument lists cannot be copied between these factories.
    return new AttachmentsDataRemovePlugin(userSessionScope, tableDataManager, airtableHttpClient, genericHttpErrorPublisher);
  }
}
