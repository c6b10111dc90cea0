/*
 * Builds GetFirstEntryPagesContextUseCase for Dagger from a single PageBundleRepository provider.
 * get reads that provider on each call and passes the value to newInstance, which constructs a new
 * use case.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common;

import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFirstEntryPagesContextUseCase_Factory implements Factory<GetFirstEntryPagesContextUseCase> {
  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  public GetFirstEntryPagesContextUseCase_Factory(
      Provider<PageBundleRepository> pageBundleRepositoryProvider) {
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
  }

  /**
   * Each call reads the provider again and constructs a fresh use case. Whether the repository
   * itself is shared depends on the provider.
   */
  @Override
  public GetFirstEntryPagesContextUseCase get() {
    return newInstance(pageBundleRepositoryProvider.get());
  }

  public static GetFirstEntryPagesContextUseCase_Factory create(
      Provider<PageBundleRepository> pageBundleRepositoryProvider) {
    return new GetFirstEntryPagesContextUseCase_Factory(pageBundleRepositoryProvider);
  }

  public static GetFirstEntryPagesContextUseCase newInstance(
      PageBundleRepository pageBundleRepository) {
    return new GetFirstEntryPagesContextUseCase(pageBundleRepository);
  }
}
