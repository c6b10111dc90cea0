/*
 * Creates ReadRowPlugin objects by taking a CoreRowRepository from its one provider on every get()
 * and passing it to newInstance, which calls the ReadRowPlugin constructor. create builds the
 * factory itself from that provider.
 */
package com.telsavik.airtable.lib.repositories.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReadRowPlugin_Factory implements Factory<ReadRowPlugin> {
  private final Provider<CoreRowRepository> coreRowRepositoryProvider;

  public ReadRowPlugin_Factory(Provider<CoreRowRepository> coreRowRepositoryProvider) {
    this.coreRowRepositoryProvider = coreRowRepositoryProvider;
  }

  @Override
  public ReadRowPlugin get() {
    return newInstance(coreRowRepositoryProvider.get());
  }

  public static ReadRowPlugin_Factory create(
      Provider<CoreRowRepository> coreRowRepositoryProvider) {
    return new ReadRowPlugin_Factory(coreRowRepositoryProvider);
  }

  public static ReadRowPlugin newInstance(CoreRowRepository coreRowRepository) {
    return new ReadRowPlugin(coreRowRepository);
  }
}
