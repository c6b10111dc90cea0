/*
 * Builds UpdateWorkspaceFromUserPlugin for Dagger from an HTTP client, a sync updater and an
 * UpdateSingleWorkspacePlugin. If the third is supplied through
 * UpdateSingleWorkspacePlugin_Factory, resolving it also requests a CoreWorkspaceRepository. The
 * three providers are captured at construction and resolved in field order within get.
 */
package com.telsavik.airtable.lib.repositories.workspaces;

import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateWorkspaceFromUserPlugin_Factory implements Factory<UpdateWorkspaceFromUserPlugin> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<SyncUpdater> syncUpdaterProvider;

  /**
   * Holds a provider for another plugin, so building this plugin can construct that one first.
   */
  private final Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider;

  public UpdateWorkspaceFromUserPlugin_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<SyncUpdater> syncUpdaterProvider,
      Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.syncUpdaterProvider = syncUpdaterProvider;
    this.updateSingleWorkspacePluginProvider = updateSingleWorkspacePluginProvider;
  }

  @Override
  public UpdateWorkspaceFromUserPlugin get() {
    // Arguments reach newInstance in the same order as the constructor parameters: client, then
    // sync updater, then single-workspace plugin. A new plugin is created on each call.
    return newInstance(airtableHttpClientProvider.get(), syncUpdaterProvider.get(), updateSingleWorkspacePluginProvider.get());
  }

  public static UpdateWorkspaceFromUserPlugin_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<SyncUpdater> syncUpdaterProvider,
      Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider) {
    return new UpdateWorkspaceFromUserPlugin_Factory(airtableHttpClientProvider, syncUpdaterProvider, updateSingleWorkspacePluginProvider);
  }

  /**
   * Static and provider-free, which lets callers pass already built collaborators instead of going
   * through the graph.
   */
  public static UpdateWorkspaceFromUserPlugin newInstance(AirtableHttpClient airtableHttpClient,
      SyncUpdater syncUpdater, UpdateSingleWorkspacePlugin updateSingleWorkspacePlugin) {
    return new UpdateWorkspaceFromUserPlugin(airtableHttpClient, syncUpdater, updateSingleWorkspacePlugin);
  }
}
