/*
 * Creates UpdateSingleApplicationFromUserPlugin, the type ApplicationRepository_Factory takes
 * through its fourth provider. get() resolves the local application repository and the
 * SyncUpdater, and newInstance passes both to the constructor.
 */
package com.telsavik.airtable.lib.repositories.applications;

import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepository;
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSingleApplicationFromUserPlugin_Factory implements Factory<UpdateSingleApplicationFromUserPlugin> {
  private final Provider<LocalApplicationRepository> localApplicationRepositoryProvider;

  private final Provider<SyncUpdater> syncUpdaterProvider;

  public UpdateSingleApplicationFromUserPlugin_Factory(
      Provider<LocalApplicationRepository> localApplicationRepositoryProvider,
      Provider<SyncUpdater> syncUpdaterProvider) {
    this.localApplicationRepositoryProvider = localApplicationRepositoryProvider;
    this.syncUpdaterProvider = syncUpdaterProvider;
  }

  @Override
  public UpdateSingleApplicationFromUserPlugin get() {
    // The local repository provider is asked before the SyncUpdater provider. If either provider
    // throws, the exception leaves get() and no plugin is built.
    return newInstance(localApplicationRepositoryProvider.get(), syncUpdaterProvider.get());
  }

  public static UpdateSingleApplicationFromUserPlugin_Factory create(
      Provider<LocalApplicationRepository> localApplicationRepositoryProvider,
      Provider<SyncUpdater> syncUpdaterProvider) {
    return new UpdateSingleApplicationFromUserPlugin_Factory(localApplicationRepositoryProvider, syncUpdaterProvider);
  }

  /**
   * Being static, this lets wiring code that already holds both dependencies build the plugin
   * without a factory instance.
   */
  public static UpdateSingleApplicationFromUserPlugin newInstance(
      LocalApplicationRepository localApplicationRepository, SyncUpdater syncUpdater) {
    return new UpdateSingleApplicationFromUserPlugin(localApplicationRepository, syncUpdater);
  }
}
