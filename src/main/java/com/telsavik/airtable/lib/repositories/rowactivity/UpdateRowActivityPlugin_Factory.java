/*
 * Supplies UpdateRowActivityPlugin to Dagger with a single dependency, the core row activity
 * repository, which is resolved from its provider only when get is called.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowActivityPlugin_Factory implements Factory<UpdateRowActivityPlugin> {
  private final Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider;

  public UpdateRowActivityPlugin_Factory(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider) {
    this.coreRowActivityRepositoryProvider = coreRowActivityRepositoryProvider;
  }

  @Override
  public UpdateRowActivityPlugin get() {
    // Each call yields a new plugin that wraps whatever repository the provider returns at that
    // moment.
    return newInstance(coreRowActivityRepositoryProvider.get());
  }

  public static UpdateRowActivityPlugin_Factory create(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider) {
    return new UpdateRowActivityPlugin_Factory(coreRowActivityRepositoryProvider);
  }

  public static UpdateRowActivityPlugin newInstance(
      CoreRowActivityRepository coreRowActivityRepository) {
    return new UpdateRowActivityPlugin(coreRowActivityRepository);
  }
}
