/*
 * Produces UpdateViewFromUserPlugin objects from a local view repository, a TableViewsDelegate, a
 * table repository and a SyncUpdater. get() resolves the four providers once each, in that order,
 * then hands construction to newInstance(). create() is a static alternative to the constructor
 * and keeps the same provider order. The resulting plugin type is one of the inputs
 * ViewRepository_Factory asks for.
 */
package com.telsavik.airtable.lib.repositories.airtableviews;

import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository;
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateViewFromUserPlugin_Factory implements Factory<UpdateViewFromUserPlugin> {
  private final Provider<LocalViewRepository> localViewRepositoryProvider;

  private final Provider<TableViewsDelegate> tableViewsDelegateProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<SyncUpdater> syncUpdaterProvider;

  public UpdateViewFromUserPlugin_Factory(
      Provider<LocalViewRepository> localViewRepositoryProvider,
      Provider<TableViewsDelegate> tableViewsDelegateProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<SyncUpdater> syncUpdaterProvider) {
    this.localViewRepositoryProvider = localViewRepositoryProvider;
    this.tableViewsDelegateProvider = tableViewsDelegateProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.syncUpdaterProvider = syncUpdaterProvider;
  }

  @Override
  public UpdateViewFromUserPlugin get() {
    // newInstance() calls the constructor each time and this factory caches nothing between calls,
    // so two get() calls yield two distinct plugins.
    return newInstance(localViewRepositoryProvider.get(), tableViewsDelegateProvider.get(), tableRepositoryProvider.get(), syncUpdaterProvider.get());
  }

  public static UpdateViewFromUserPlugin_Factory create(
      Provider<LocalViewRepository> localViewRepositoryProvider,
      Provider<TableViewsDelegate> tableViewsDelegateProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<SyncUpdater> syncUpdaterProvider) {
    return new UpdateViewFromUserPlugin_Factory(localViewRepositoryProvider, tableViewsDelegateProvider, tableRepositoryProvider, syncUpdaterProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this directly. The parameter order
   * matches both the plugin constructor and the field order above.
   */
  public static UpdateViewFromUserPlugin newInstance(LocalViewRepository localViewRepository,
      TableViewsDelegate tableViewsDelegate, TableRepository tableRepository,
      SyncUpdater syncUpdater) {
    return new UpdateViewFromUserPlugin(localViewRepository, tableViewsDelegate, tableRepository, syncUpdater);
  }
}
