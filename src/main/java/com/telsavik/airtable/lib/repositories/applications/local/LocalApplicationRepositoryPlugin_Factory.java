/*
 * Builds LocalApplicationRepositoryPlugin from a single CoreApplicationRepository provider. get()
 * resolves the core repository and passes it to newInstance, which constructs the plugin, while
 * create() wraps the provider in a new factory.
 */
package com.telsavik.airtable.lib.repositories.applications.local;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalApplicationRepositoryPlugin_Factory implements Factory<LocalApplicationRepositoryPlugin> {
  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public LocalApplicationRepositoryPlugin_Factory(
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public LocalApplicationRepositoryPlugin get() {
    // The core repository is resolved on each get(), not when the factory is created. The provider
    // therefore does not need to be resolvable at the time create() runs.
    return newInstance(coreApplicationRepositoryProvider.get());
  }

  public static LocalApplicationRepositoryPlugin_Factory create(
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new LocalApplicationRepositoryPlugin_Factory(coreApplicationRepositoryProvider);
  }

  public static LocalApplicationRepositoryPlugin newInstance(
      CoreApplicationRepository coreApplicationRepository) {
    return new LocalApplicationRepositoryPlugin(coreApplicationRepository);
  }
}
