/*
 * Wraps a CoreColumnRepository provider. On each get(), it resolves the provider and builds a
 * LocalColumnRepositoryPlugin through newInstance.
 */
package com.telsavik.airtable.lib.repositories.columns.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalColumnRepositoryPlugin_Factory implements Factory<LocalColumnRepositoryPlugin> {
  private final Provider<CoreColumnRepository> coreColumnRepositoryProvider;

  public LocalColumnRepositoryPlugin_Factory(
      Provider<CoreColumnRepository> coreColumnRepositoryProvider) {
    this.coreColumnRepositoryProvider = coreColumnRepositoryProvider;
  }

  @Override
  public LocalColumnRepositoryPlugin get() {
    return newInstance(coreColumnRepositoryProvider.get());
  }

  public static LocalColumnRepositoryPlugin_Factory create(
      Provider<CoreColumnRepository> coreColumnRepositoryProvider) {
    return new LocalColumnRepositoryPlugin_Factory(coreColumnRepositoryProvider);
  }

  /**
   * Takes the declared CoreColumnRepository type rather than CoreColumnRepositoryImpl, so the
   * plugin receives whatever the graph binds to that type.
   */
  public static LocalColumnRepositoryPlugin newInstance(CoreColumnRepository coreColumnRepository) {
    return new LocalColumnRepositoryPlugin(coreColumnRepository);
  }
}
