/*
 * Assembles ViewRepository objects from five providers: a table repository, a
 * LocalViewRepositoryPlugin, an application repository, an UpdateViewFromUserPlugin and a
 * TableViewsPlugin. The three plugin types are the products of LocalViewRepositoryPlugin_Factory,
 * UpdateViewFromUserPlugin_Factory and TableViewsPlugin_Factory in this document. When those
 * factories back the providers, one get() here also sets off their own dependency lookups. get()
 * resolves the five providers in field order and passes the results to newInstance(), while
 * create() and the constructor only store the providers.
 */
package com.telsavik.airtable.lib.repositories.airtableviews;

import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepositoryPlugin;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewRepository_Factory implements Factory<ViewRepository> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<LocalViewRepositoryPlugin> localViewRepositoryPluginProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<UpdateViewFromUserPlugin> updateViewFromUserPluginProvider;

  private final Provider<TableViewsPlugin> tableViewsPluginProvider;

  public ViewRepository_Factory(Provider<TableRepository> tableRepositoryProvider,
      Provider<LocalViewRepositoryPlugin> localViewRepositoryPluginProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<UpdateViewFromUserPlugin> updateViewFromUserPluginProvider,
      Provider<TableViewsPlugin> tableViewsPluginProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.localViewRepositoryPluginProvider = localViewRepositoryPluginProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.updateViewFromUserPluginProvider = updateViewFromUserPluginProvider;
    this.tableViewsPluginProvider = tableViewsPluginProvider;
  }

  @Override
  public ViewRepository get() {
    // Every get() builds a new ViewRepository with fresh calls to all five providers. A throw from
    // any of them stops the remaining calls, and no repository is made.
    return newInstance(tableRepositoryProvider.get(), localViewRepositoryPluginProvider.get(), applicationRepositoryProvider.get(), updateViewFromUserPluginProvider.get(), tableViewsPluginProvider.get());
  }

  public static ViewRepository_Factory create(Provider<TableRepository> tableRepositoryProvider,
      Provider<LocalViewRepositoryPlugin> localViewRepositoryPluginProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<UpdateViewFromUserPlugin> updateViewFromUserPluginProvider,
      Provider<TableViewsPlugin> tableViewsPluginProvider) {
    return new ViewRepository_Factory(tableRepositoryProvider, localViewRepositoryPluginProvider, applicationRepositoryProvider, updateViewFromUserPluginProvider, tableViewsPluginProvider);
  }

  /**
   * All five parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public static ViewRepository newInstance(TableRepository tableRepository,
      LocalViewRepositoryPlugin localViewRepositoryPlugin,
      ApplicationRepository applicationRepository,
      UpdateViewFromUserPlugin updateViewFromUserPlugin, TableViewsPlugin tableViewsPlugin) {
    return new ViewRepository(tableRepository, localViewRepositoryPlugin, applicationRepository, updateViewFromUserPlugin, tableViewsPlugin);
  }
}
