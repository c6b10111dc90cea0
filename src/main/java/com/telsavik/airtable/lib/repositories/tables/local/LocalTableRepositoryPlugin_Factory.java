/*
 * Wraps a CoreTableRepository provider and builds a new LocalTableRepositoryPlugin around its
 * value on each get call. The plugin type is the one TableRepository_Factory takes as its second
 * dependency.
 */
package com.telsavik.airtable.lib.repositories.tables.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalTableRepositoryPlugin_Factory implements Factory<LocalTableRepositoryPlugin> {
  private final Provider<CoreTableRepository> coreTableRepositoryProvider;

  public LocalTableRepositoryPlugin_Factory(
      Provider<CoreTableRepository> coreTableRepositoryProvider) {
    // Stored unresolved, so the core table repository is looked up only when get runs.
    this.coreTableRepositoryProvider = coreTableRepositoryProvider;
  }

  @Override
  public LocalTableRepositoryPlugin get() {
    return newInstance(coreTableRepositoryProvider.get());
  }

  public static LocalTableRepositoryPlugin_Factory create(
      Provider<CoreTableRepository> coreTableRepositoryProvider) {
    return new LocalTableRepositoryPlugin_Factory(coreTableRepositoryProvider);
  }

  public static LocalTableRepositoryPlugin newInstance(
      CoreTableRepository coreTableRepository) {
    return new LocalTableRepositoryPlugin(coreTableRepository);
  }
}
