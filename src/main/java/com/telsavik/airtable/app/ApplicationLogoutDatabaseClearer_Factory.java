/*
 * Builds ApplicationLogoutDatabaseClearer from a CoroutineScope and a provider of the DAO set. get
 * resolves the scope at once but passes baseDaosProvider itself, so the DAO set is only obtained
 * when the clearer calls get on that provider.
 */
package com.telsavik.airtable.app;

import com.telsavik.airtable.libdb.BaseDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationLogoutDatabaseClearer_Factory implements Factory<ApplicationLogoutDatabaseClearer> {
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<Set<BaseDao>> baseDaosProvider;

  public ApplicationLogoutDatabaseClearer_Factory(Provider<CoroutineScope> ioScopeProvider,
      Provider<Set<BaseDao>> baseDaosProvider) {
    this.ioScopeProvider = ioScopeProvider;
    this.baseDaosProvider = baseDaosProvider;
  }

  @Override
  public ApplicationLogoutDatabaseClearer get() {
    // Passing the provider rather than its value puts off building the DAOs until the clearer asks
    // for them.
    return newInstance(ioScopeProvider.get(), baseDaosProvider);
  }

  public static ApplicationLogoutDatabaseClearer_Factory create(
      Provider<CoroutineScope> ioScopeProvider, Provider<Set<BaseDao>> baseDaosProvider) {
    return new ApplicationLogoutDatabaseClearer_Factory(ioScopeProvider, baseDaosProvider);
  }

  // The dagger.internal.Provider field is accepted here as a javax.inject.Provider, which is why
  // get can pass it unchanged.
  public static ApplicationLogoutDatabaseClearer newInstance(CoroutineScope ioScope,
      javax.inject.Provider<Set<BaseDao>> baseDaosProvider) {
    return new ApplicationLogoutDatabaseClearer(ioScope, baseDaosProvider);
  }
}
