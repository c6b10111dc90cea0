/*
 * Builds UpdateRowsFromUserPlugin from a SyncUpdater and a LocalRowRepository. get() resolves the
 * SyncUpdater provider first and the LocalRowRepository provider second, then passes both to
 * newInstance, which calls the plugin constructor. create wraps the two providers in a new
 * factory.
 */
package com.telsavik.airtable.lib.repositories.rows;

import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowsFromUserPlugin_Factory implements Factory<UpdateRowsFromUserPlugin> {
  private final Provider<SyncUpdater> syncUpdaterProvider;

  /**
   * This field requests the LocalRowRepository type, not the LocalRowRepositoryPlugin that
   * RowRepository_Factory uses. The instance it receives is whatever the graph binds to that type.
   */
  private final Provider<LocalRowRepository> localRowRepositoryProvider;

  public UpdateRowsFromUserPlugin_Factory(Provider<SyncUpdater> syncUpdaterProvider,
      Provider<LocalRowRepository> localRowRepositoryProvider) {
    this.syncUpdaterProvider = syncUpdaterProvider;
    this.localRowRepositoryProvider = localRowRepositoryProvider;
  }

  @Override
  public UpdateRowsFromUserPlugin get() {
    return newInstance(syncUpdaterProvider.get(), localRowRepositoryProvider.get());
  }

  public static UpdateRowsFromUserPlugin_Factory create(Provider<SyncUpdater> syncUpdaterProvider,
      Provider<LocalRowRepository> localRowRepositoryProvider) {
    return new UpdateRowsFromUserPlugin_Factory(syncUpdaterProvider, localRowRepositoryProvider);
  }

  public static UpdateRowsFromUserPlugin newInstance(SyncUpdater syncUpdater,
      LocalRowRepository localRowRepository) {
    return new UpdateRowsFromUserPlugin(syncUpdater, localRowRepository);
  }
}
