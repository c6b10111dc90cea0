/*
 * Builds PageBundleScreenViewModel instances for Dagger from seven dependencies: the saved state
 * handle, the page, page bundle and application repositories, the feature flag provider, the
 * homescreen load use case and the interface event logger. An instance stores providers and
 * resolves every one of them on each get(). The static newInstance builds the view model straight
 * from resolved values, and create only wraps the constructor.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.repositories.homescreen.HomescreenLoadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageBundleScreenViewModel_Factory implements Factory<PageBundleScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Unlike its neighbours this field has no Provider suffix, but it still holds a Provider of
   * FeatureFlagDataProvider, not the flag source itself.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider;

  private final Provider<InterfaceEventLogger> interfaceLoggerProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so building the factory has no
   * effect on any dependency until get() runs.
   */
  public PageBundleScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider,
      Provider<InterfaceEventLogger> interfaceLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.homescreenLoadUseCaseProvider = homescreenLoadUseCaseProvider;
    this.interfaceLoggerProvider = interfaceLoggerProvider;
  }

  @Override
  public PageBundleScreenViewModel get() {
    // Providers are resolved left to right in constructor order, and a new view model comes back
    // on each call; a provider that throws stops construction before the view model exists.
    return newInstance(savedStateHandleProvider.get(), pageRepositoryProvider.get(), pageBundleRepositoryProvider.get(), applicationRepositoryProvider.get(), featureFlagDataProvider.get(), homescreenLoadUseCaseProvider.get(), interfaceLoggerProvider.get());
  }

  public static PageBundleScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<HomescreenLoadUseCase> homescreenLoadUseCaseProvider,
      Provider<InterfaceEventLogger> interfaceLoggerProvider) {
    return new PageBundleScreenViewModel_Factory(savedStateHandleProvider, pageRepositoryProvider, pageBundleRepositoryProvider, applicationRepositoryProvider, featureFlagDataProvider, homescreenLoadUseCaseProvider, interfaceLoggerProvider);
  }

  /**
   * The argument order must match the PageBundleScreenViewModel constructor, because get() passes
   * its resolved values by position; if that constructor's order changes, this call no longer
   * compiles.
   */
  public static PageBundleScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      PageRepository pageRepository, PageBundleRepository pageBundleRepository,
      ApplicationRepository applicationRepository, FeatureFlagDataProvider featureFlagDataProvider,
      HomescreenLoadUseCase homescreenLoadUseCase, InterfaceEventLogger interfaceLogger) {
    return new PageBundleScreenViewModel(savedStateHandle, pageRepository, pageBundleRepository, applicationRepository, featureFlagDataProvider, homescreenLoadUseCase, interfaceLogger);
  }
}
