/*
 * Works like the page bundle factory, but for pages. get() resolves a CorePageRepository, passes
 * it to RepositoryModule.Companion.provideLocalPageRepository, and returns the LocalPageRepository
 * it yields.
 */
package com.telsavik.airtable.lib.repositories.di;

import com.telsavik.airtable.lib.repositories.pages.CorePageRepository;
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_Companion_ProvideLocalPageRepositoryFactory implements Factory<LocalPageRepository> {
  private final Provider<CorePageRepository> corePageRepositoryProvider;

  public RepositoryModule_Companion_ProvideLocalPageRepositoryFactory(
      Provider<CorePageRepository> corePageRepositoryProvider) {
    this.corePageRepositoryProvider = corePageRepositoryProvider;
  }

  @Override
  public LocalPageRepository get() {
    return provideLocalPageRepository(corePageRepositoryProvider.get());
  }

  public static RepositoryModule_Companion_ProvideLocalPageRepositoryFactory create(
      Provider<CorePageRepository> corePageRepositoryProvider) {
    return new RepositoryModule_Companion_ProvideLocalPageRepositoryFactory(corePageRepositoryProvider);
  }

  public static LocalPageRepository provideLocalPageRepository(
      CorePageRepository corePageRepository) {
    // A null from the provides method fails here with an exception instead of reaching the graph.
    // The static form lets wiring code call it without a factory instance.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provideLocalPageRepository(corePageRepository));
  }
}
