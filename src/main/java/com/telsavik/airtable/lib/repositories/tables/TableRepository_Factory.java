/*
 * Assembles TableRepository from an application repository, a LocalTableRepositoryPlugin and an
 * UpdateTableFromUserPlugin. Both plugin types have factories of their own in this package tree.
 * The providers are stored at construction and resolved only in get, which hands the three values
 * to newInstance for the single constructor call.
 */
package com.telsavik.airtable.lib.repositories.tables;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepositoryPlugin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TableRepository_Factory implements Factory<TableRepository> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<LocalTableRepositoryPlugin> localTableRepositoryPluginProvider;

  /**
   * UpdateTableFromUserPlugin also takes an ApplicationRepository, so TableRepository gets one
   * directly and another through this plugin. Whether they are the same object depends on what the
   * providers return.
   */
  private final Provider<UpdateTableFromUserPlugin> updateTableFromUserPluginProvider;

  public TableRepository_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<LocalTableRepositoryPlugin> localTableRepositoryPluginProvider,
      Provider<UpdateTableFromUserPlugin> updateTableFromUserPluginProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.localTableRepositoryPluginProvider = localTableRepositoryPluginProvider;
    this.updateTableFromUserPluginProvider = updateTableFromUserPluginProvider;
  }

  @Override
  public TableRepository get() {
    // The providers are queried in constructor order: application repository, then the local
    // plugin, then the update plugin.
    return newInstance(applicationRepositoryProvider.get(), localTableRepositoryPluginProvider.get(), updateTableFromUserPluginProvider.get());
  }

  public static TableRepository_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<LocalTableRepositoryPlugin> localTableRepositoryPluginProvider,
      Provider<UpdateTableFromUserPlugin> updateTableFromUserPluginProvider) {
    return new TableRepository_Factory(applicationRepositoryProvider, localTableRepositoryPluginProvider, updateTableFromUserPluginProvider);
  }

  public static TableRepository newInstance(ApplicationRepository applicationRepository,
      LocalTableRepositoryPlugin localTableRepositoryPlugin,
      UpdateTableFromUserPlugin updateTableFromUserPlugin) {
    return new TableRepository(applicationRepository, localTableRepositoryPlugin, updateTableFromUserPlugin);
  }
}
