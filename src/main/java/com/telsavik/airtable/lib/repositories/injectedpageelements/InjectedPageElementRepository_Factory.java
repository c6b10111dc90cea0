/*
 * Supplies InjectedPageElementRepository for Dagger by wrapping a single provider of
 * CoreInjectedPageElementRepository, the type built by CoreInjectedPageElementRepository_Factory.
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InjectedPageElementRepository_Factory implements Factory<InjectedPageElementRepository> {
  private final Provider<CoreInjectedPageElementRepository> coreInjectedPageElementRepositoryProvider;

  public InjectedPageElementRepository_Factory(
      Provider<CoreInjectedPageElementRepository> coreInjectedPageElementRepositoryProvider) {
    this.coreInjectedPageElementRepositoryProvider = coreInjectedPageElementRepositoryProvider;
  }

  @Override
  public InjectedPageElementRepository get() {
    // The core repository is fetched from its provider on every call, and a fresh wrapper is
    // constructed each time.
    return newInstance(coreInjectedPageElementRepositoryProvider.get());
  }

  public static InjectedPageElementRepository_Factory create(
      Provider<CoreInjectedPageElementRepository> coreInjectedPageElementRepositoryProvider) {
    return new InjectedPageElementRepository_Factory(coreInjectedPageElementRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold a core repository and need no provider lookup.
   */
  public static InjectedPageElementRepository newInstance(
      CoreInjectedPageElementRepository coreInjectedPageElementRepository) {
    return new InjectedPageElementRepository(coreInjectedPageElementRepository);
  }
}
