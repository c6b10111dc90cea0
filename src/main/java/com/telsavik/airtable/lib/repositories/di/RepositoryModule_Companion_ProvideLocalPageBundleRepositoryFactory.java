/*
 * Exposes RepositoryModule.Companion.provideLocalPageBundleRepository to Dagger as a factory.
 * get() resolves a CorePageBundleRepository, calls the provides method with it, and returns the
 * result as a LocalPageBundleRepository.
 */
package com.telsavik.airtable.lib.repositories.di;

import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_Companion_ProvideLocalPageBundleRepositoryFactory implements Factory<LocalPageBundleRepository> {
  private final Provider<CorePageBundleRepository> corePageBundleRepositoryProvider;

  public RepositoryModule_Companion_ProvideLocalPageBundleRepositoryFactory(
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider) {
    this.corePageBundleRepositoryProvider = corePageBundleRepositoryProvider;
  }

  @Override
  public LocalPageBundleRepository get() {
    return provideLocalPageBundleRepository(corePageBundleRepositoryProvider.get());
  }

  public static RepositoryModule_Companion_ProvideLocalPageBundleRepositoryFactory create(
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider) {
    return new RepositoryModule_Companion_ProvideLocalPageBundleRepositoryFactory(corePageBundleRepositoryProvider);
  }

  public static LocalPageBundleRepository provideLocalPageBundleRepository(
      CorePageBundleRepository corePageBundleRepository) {
    // checkNotNullFromProvides throws if the provides method returns null, so callers of get()
    // never receive null. The mapping from the core repository to the local one lives in
    // RepositoryModule.Companion, not here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provideLocalPageBundleRepository(corePageBundleRepository));
  }
}
