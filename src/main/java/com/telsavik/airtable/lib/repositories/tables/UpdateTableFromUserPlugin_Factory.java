/*
 * Builds UpdateTableFromUserPlugin from a SyncUpdater, a LocalTableRepository and an
 * ApplicationRepository. The factory constructor and create only store providers. get resolves the
 * three providers in that order and passes the results to newInstance, the single place the
 * plugin's constructor is called.
 */
package com.telsavik.airtable.lib.repositories.tables;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateTableFromUserPlugin_Factory implements Factory<UpdateTableFromUserPlugin> {
  private final Provider<SyncUpdater> syncUpdaterProvider;

  private final Provider<LocalTableRepository> localTableRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public UpdateTableFromUserPlugin_Factory(Provider<SyncUpdater> syncUpdaterProvider,
      Provider<LocalTableRepository> localTableRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.syncUpdaterProvider = syncUpdaterProvider;
    this.localTableRepositoryProvider = localTableRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public UpdateTableFromUserPlugin get() {
    // Each call builds a new plugin. SyncUpdater is requested first, so any work its provider does
    // happens before the local table and application repositories are resolved.
    return newInstance(syncUpdaterProvider.get(), localTableRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static UpdateTableFromUserPlugin_Factory create(
      Provider<SyncUpdater> syncUpdaterProvider,
      Provider<LocalTableRepository> localTableRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new UpdateTableFromUserPlugin_Factory(syncUpdaterProvider, localTableRepositoryProvider, applicationRepositoryProvider);
  }

  public static UpdateTableFromUserPlugin newInstance(SyncUpdater syncUpdater,
      LocalTableRepository localTableRepository, ApplicationRepository applicationRepository) {
    // The argument order must match the constructor: sync updater, local table repository, then
    // application repository.
    return new UpdateTableFromUserPlugin(syncUpdater, localTableRepository, applicationRepository);
  }
}
