/*
 * Creates PageBundleChangePlugin objects for Dagger from a single provider of the local page
 * bundle repository. get resolves that provider and hands the repository to newInstance, which
 * builds a new plugin each time.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PageBundleChangePlugin_Factory implements Factory<PageBundleChangePlugin> {
  private final Provider<LocalPageBundleRepository> pageBundleRepositoryProvider;

  public PageBundleChangePlugin_Factory(
      Provider<LocalPageBundleRepository> pageBundleRepositoryProvider) {
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
  }

  @Override
  public PageBundleChangePlugin get() {
    return newInstance(pageBundleRepositoryProvider.get());
  }

  public static PageBundleChangePlugin_Factory create(
      Provider<LocalPageBundleRepository> pageBundleRepositoryProvider) {
    return new PageBundleChangePlugin_Factory(pageBundleRepositoryProvider);
  }

  /**
   * Usable without Dagger when a LocalPageBundleRepository is already at hand; no provider is
   * involved.
   */
  public static PageBundleChangePlugin newInstance(LocalPageBundleRepository pageBundleRepository) {
    return new PageBundleChangePlugin(pageBundleRepository);
  }
}
