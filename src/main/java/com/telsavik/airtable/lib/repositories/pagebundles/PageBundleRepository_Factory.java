/*
 * Builds PageBundleRepository for Dagger by combining a CorePageBundleRepository, a
 * LocalPageBundleRepository and a ReadForPagesExecutor. get() reads the three providers in that
 * order and passes the results to newInstance, which calls the repository constructor. Here the
 * core repository comes before the local one, the reverse of PageRepository_Factory.
 */
package com.telsavik.airtable.lib.repositories.pagebundles;

import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PageBundleRepository_Factory implements Factory<PageBundleRepository> {
  private final Provider<CorePageBundleRepository> corePageBundleRepositoryProvider;

  /**
   * Typed as LocalPageBundleRepository despite the Plugin in its name, and used as the second
   * constructor argument.
   */
  private final Provider<LocalPageBundleRepository> localPageBundleRepositoryPluginProvider;

  private final Provider<ReadForPagesExecutor> readForPagesExecutorProvider;

  public PageBundleRepository_Factory(
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryPluginProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider) {
    this.corePageBundleRepositoryProvider = corePageBundleRepositoryProvider;
    this.localPageBundleRepositoryPluginProvider = localPageBundleRepositoryPluginProvider;
    this.readForPagesExecutorProvider = readForPagesExecutorProvider;
  }

  @Override
  public PageBundleRepository get() {
    return newInstance(corePageBundleRepositoryProvider.get(), localPageBundleRepositoryPluginProvider.get(), readForPagesExecutorProvider.get());
  }

  public static PageBundleRepository_Factory create(
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryPluginProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider) {
    return new PageBundleRepository_Factory(corePageBundleRepositoryProvider, localPageBundleRepositoryPluginProvider, readForPagesExecutorProvider);
  }

  /**
   * The core and local repositories are distinct types, so passing them in swapped positions fails
   * to compile instead of mixing them up.
   */
  public static PageBundleRepository newInstance(CorePageBundleRepository corePageBundleRepository,
      LocalPageBundleRepository localPageBundleRepositoryPlugin,
      ReadForPagesExecutor readForPagesExecutor) {
    return new PageBundleRepository(corePageBundleRepository, localPageBundleRepositoryPlugin, readForPagesExecutor);
  }
}
