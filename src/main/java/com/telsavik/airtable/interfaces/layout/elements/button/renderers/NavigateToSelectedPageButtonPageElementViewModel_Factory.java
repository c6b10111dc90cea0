/*
 * Builds NavigateToSelectedPageButtonPageElementViewModel instances for Dagger from three
 * providers: a use case that finds a detail page id for an entry page, a page bundle repository
 * and a page repository. The constructor and create() only store the providers. Each get()
 * resolves all three in field order, and newInstance passes them to the view model constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.usecases.FindDetailPageIdForEntryPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigateToSelectedPageButtonPageElementViewModel_Factory implements Factory<NavigateToSelectedPageButtonPageElementViewModel> {
  /**
   * The fields are final and set once in the constructor, so one factory always draws from the
   * same three providers.
   */
  private final Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public NavigateToSelectedPageButtonPageElementViewModel_Factory(
      Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    this.findDetailPageIdForEntryPageProvider = findDetailPageIdForEntryPageProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public NavigateToSelectedPageButtonPageElementViewModel get() {
    // A new view model comes back on every call; any sharing of the three dependencies is left to
    // their providers.
    return newInstance(findDetailPageIdForEntryPageProvider.get(), pageBundleRepositoryProvider.get(), pageRepositoryProvider.get());
  }

  public static NavigateToSelectedPageButtonPageElementViewModel_Factory create(
      Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new NavigateToSelectedPageButtonPageElementViewModel_Factory(findDetailPageIdForEntryPageProvider, pageBundleRepositoryProvider, pageRepositoryProvider);
  }

  /**
   * The argument order here must match the parameter order of the view model constructor.
   */
  public static NavigateToSelectedPageButtonPageElementViewModel newInstance(
      FindDetailPageIdForEntryPageUseCase findDetailPageIdForEntryPage,
      PageBundleRepository pageBundleRepository, PageRepository pageRepository) {
    return new NavigateToSelectedPageButtonPageElementViewModel(findDetailPageIdForEntryPage, pageBundleRepository, pageRepository);
  }
}
