/*
 * Produces TableViewsPlugin objects from a table repository, a local view repository and an active
 * application id provider. Each get() asks the three providers in field order and passes what they
 * return to newInstance(). Whether those values are fresh or shared objects depends on how the
 * providers are bound, not on this class. ViewRepository_Factory in this package takes a
 * TableViewsPlugin provider as one of its inputs.
 */
package com.telsavik.airtable.lib.repositories.airtableviews;

import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ActiveApplicationIdProvider;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TableViewsPlugin_Factory implements Factory<TableViewsPlugin> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<LocalViewRepository> localViewRepositoryProvider;

  private final Provider<ActiveApplicationIdProvider> applicationIdProvider;

  public TableViewsPlugin_Factory(Provider<TableRepository> tableRepositoryProvider,
      Provider<LocalViewRepository> localViewRepositoryProvider,
      Provider<ActiveApplicationIdProvider> applicationIdProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.localViewRepositoryProvider = localViewRepositoryProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public TableViewsPlugin get() {
    // If any provider throws, the ones after it are not called and no plugin is created, because
    // Java evaluates the arguments left to right.
    return newInstance(tableRepositoryProvider.get(), localViewRepositoryProvider.get(), applicationIdProvider.get());
  }

  public static TableViewsPlugin_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<LocalViewRepository> localViewRepositoryProvider,
      Provider<ActiveApplicationIdProvider> applicationIdProvider) {
    return new TableViewsPlugin_Factory(tableRepositoryProvider, localViewRepositoryProvider, applicationIdProvider);
  }

  public static TableViewsPlugin newInstance(TableRepository tableRepository,
      LocalViewRepository localViewRepository, ActiveApplicationIdProvider applicationId) {
    return new TableViewsPlugin(tableRepository, localViewRepository, applicationId);
  }
}
