/*
 * Creates StreamRowsPlugin objects the same way ReadRowPlugin is made: every get() takes a
 * CoreRowRepository from the single stored provider and passes it to newInstance, which calls the
 * StreamRowsPlugin constructor. A new plugin results from each call.
 */
package com.telsavik.airtable.lib.repositories.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamRowsPlugin_Factory implements Factory<StreamRowsPlugin> {
  private final Provider<CoreRowRepository> coreRowRepositoryProvider;

  public StreamRowsPlugin_Factory(Provider<CoreRowRepository> coreRowRepositoryProvider) {
    this.coreRowRepositoryProvider = coreRowRepositoryProvider;
  }

  @Override
  public StreamRowsPlugin get() {
    return newInstance(coreRowRepositoryProvider.get());
  }

  public static StreamRowsPlugin_Factory create(
      Provider<CoreRowRepository> coreRowRepositoryProvider) {
    return new StreamRowsPlugin_Factory(coreRowRepositoryProvider);
  }

  public static StreamRowsPlugin newInstance(CoreRowRepository coreRowRepository) {
    return new StreamRowsPlugin(coreRowRepository);
  }
}
