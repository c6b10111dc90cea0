/*
 * Supplies LocalViewRepositoryPlugin objects from a CoreViewRepository provider and an
 * ApplicationRepository provider. get() resolves the core view repository first and the
 * application repository second, then builds the plugin through newInstance().
 * ViewRepository_Factory takes this plugin type as its second input.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalViewRepositoryPlugin_Factory implements Factory<LocalViewRepositoryPlugin> {
  private final Provider<CoreViewRepository> coreViewRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public LocalViewRepositoryPlugin_Factory(
      Provider<CoreViewRepository> coreViewRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.coreViewRepositoryProvider = coreViewRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public LocalViewRepositoryPlugin get() {
    // If the core view repository provider throws, the application repository is never requested
    // and no plugin is returned.
    return newInstance(coreViewRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static LocalViewRepositoryPlugin_Factory create(
      Provider<CoreViewRepository> coreViewRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new LocalViewRepositoryPlugin_Factory(coreViewRepositoryProvider, applicationRepositoryProvider);
  }

  public static LocalViewRepositoryPlugin newInstance(CoreViewRepository coreViewRepository,
      ApplicationRepository applicationRepository) {
    return new LocalViewRepositoryPlugin(coreViewRepository, applicationRepository);
  }
}
