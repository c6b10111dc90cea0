/*
 * Assembles LocalRowRepositoryPlugin from four providers: a CoreRowRepositoryImpl and the
 * ReadRowPlugin, StreamRowsPlugin and UpdateRowsPlugin objects. get() resolves the four providers
 * in constructor order and hands the results to newInstance, which calls the
 * LocalRowRepositoryPlugin constructor. create is a static equivalent of the public constructor.
 */
package com.telsavik.airtable.lib.repositories.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalRowRepositoryPlugin_Factory implements Factory<LocalRowRepositoryPlugin> {
  /**
   * This field is typed as the concrete CoreRowRepositoryImpl. The ReadRowPlugin, StreamRowsPlugin
   * and UpdateRowsPlugin factories request CoreRowRepository instead.
   */
  private final Provider<CoreRowRepositoryImpl> coreRowRepositoryPluginProvider;

  private final Provider<ReadRowPlugin> readRowPluginProvider;

  private final Provider<StreamRowsPlugin> streamRowsPluginProvider;

  private final Provider<UpdateRowsPlugin> updateRowsPluginProvider;

  public LocalRowRepositoryPlugin_Factory(
      Provider<CoreRowRepositoryImpl> coreRowRepositoryPluginProvider,
      Provider<ReadRowPlugin> readRowPluginProvider,
      Provider<StreamRowsPlugin> streamRowsPluginProvider,
      Provider<UpdateRowsPlugin> updateRowsPluginProvider) {
    this.coreRowRepositoryPluginProvider = coreRowRepositoryPluginProvider;
    this.readRowPluginProvider = readRowPluginProvider;
    this.streamRowsPluginProvider = streamRowsPluginProvider;
    this.updateRowsPluginProvider = updateRowsPluginProvider;
  }

  @Override
  public LocalRowRepositoryPlugin get() {
    // Each call builds a new LocalRowRepositoryPlugin, because newInstance always uses new.
    // Whether the four dependencies are shared between calls depends only on how the supplied
    // providers behave.
    return newInstance(coreRowRepositoryPluginProvider.get(), readRowPluginProvider.get(), streamRowsPluginProvider.get(), updateRowsPluginProvider.get());
  }

  public static LocalRowRepositoryPlugin_Factory create(
      Provider<CoreRowRepositoryImpl> coreRowRepositoryPluginProvider,
      Provider<ReadRowPlugin> readRowPluginProvider,
      Provider<StreamRowsPlugin> streamRowsPluginProvider,
      Provider<UpdateRowsPlugin> updateRowsPluginProvider) {
    return new LocalRowRepositoryPlugin_Factory(coreRowRepositoryPluginProvider, readRowPluginProvider, streamRowsPluginProvider, updateRowsPluginProvider);
  }

  public static LocalRowRepositoryPlugin newInstance(
      CoreRowRepositoryImpl coreRowRepositoryPlugin, ReadRowPlugin readRowPlugin,
      StreamRowsPlugin streamRowsPlugin, UpdateRowsPlugin updateRowsPlugin) {
    return new LocalRowRepositoryPlugin(coreRowRepositoryPlugin, readRowPlugin, streamRowsPlugin, updateRowsPlugin);
  }
}
