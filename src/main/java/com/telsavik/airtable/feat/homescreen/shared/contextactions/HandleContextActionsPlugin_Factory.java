/*
 * Builds HandleContextActionsPlugin objects for Dagger from a homescreen repository and an
 * application repository. The constructor stores both providers. Each get() call reads them and
 * passes the values to the static newInstance, which calls the plugin constructor with the
 * homescreen repository first. The static create returns a new factory around the given providers.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleContextActionsPlugin_Factory implements Factory<HandleContextActionsPlugin> {
  private final Provider<HomescreenRepository> homeScreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public HandleContextActionsPlugin_Factory(
      Provider<HomescreenRepository> homeScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public HandleContextActionsPlugin get() {
    // Both providers are read on every call, so each plugin gets whatever repository objects their
    // bindings supply at that moment.
    return newInstance(homeScreenRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static HandleContextActionsPlugin_Factory create(
      Provider<HomescreenRepository> homeScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new HandleContextActionsPlugin_Factory(homeScreenRepositoryProvider, applicationRepositoryProvider);
  }

  public static HandleContextActionsPlugin newInstance(
      HomescreenRepository homeScreenRepository, ApplicationRepository applicationRepository) {
    return new HandleContextActionsPlugin(homeScreenRepository, applicationRepository);
  }
}
