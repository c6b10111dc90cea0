/*
 * Builds PageRepository for Dagger from a LocalPageRepository, the CorePageRepository that
 * CorePageRepository_Factory produces, and a ReadForPagesExecutor. Each get() resolves the three
 * providers and constructs a new PageRepository.
 */
package com.telsavik.airtable.lib.repositories.pages;

import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PageRepository_Factory implements Factory<PageRepository> {
  /**
   * The local repository comes first here, whereas PageBundleRepository_Factory puts its core
   * repository first. Each factory's order follows its own repository's constructor.
   */
  private final Provider<LocalPageRepository> localPageRepositoryProvider;

  private final Provider<CorePageRepository> corePageRepositoryProvider;

  private final Provider<ReadForPagesExecutor> readForPagesExecutorProvider;

  public PageRepository_Factory(Provider<LocalPageRepository> localPageRepositoryProvider,
      Provider<CorePageRepository> corePageRepositoryProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider) {
    this.localPageRepositoryProvider = localPageRepositoryProvider;
    this.corePageRepositoryProvider = corePageRepositoryProvider;
    this.readForPagesExecutorProvider = readForPagesExecutorProvider;
  }

  @Override
  public PageRepository get() {
    // Providers are read left to right, so the local repository is obtained before the core one.
    // If a provider throws, later providers are not queried and no repository is built.
    return newInstance(localPageRepositoryProvider.get(), corePageRepositoryProvider.get(), readForPagesExecutorProvider.get());
  }

  public static PageRepository_Factory create(
      Provider<LocalPageRepository> localPageRepositoryProvider,
      Provider<CorePageRepository> corePageRepositoryProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider) {
    return new PageRepository_Factory(localPageRepositoryProvider, corePageRepositoryProvider, readForPagesExecutorProvider);
  }

  public static PageRepository newInstance(LocalPageRepository localPageRepository,
      CorePageRepository corePageRepository, ReadForPagesExecutor readForPagesExecutor) {
    return new PageRepository(localPageRepository, corePageRepository, readForPagesExecutor);
  }
}
