/*
 * Builds InterfaceNavigationScreenViewModel for Dagger from thirteen dependencies. They cover
 * repositories, permissions, feature flags, realtime push, logging, HTTP and a coroutine
 * dispatcher. Each is kept as a Provider and resolved only inside get(). get() calls each provider
 * once, in constructor order, and passes the results to newInstance. create() only wraps the
 * providers, and newInstance invokes the constructor directly, so every get() returns a new view
 * model.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger;
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.util.AirtableExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InterfaceNavigationScreenViewModel_Factory implements Factory<InterfaceNavigationScreenViewModel> {
  /**
   * Listed first because this view model's constructor takes SavedStateHandle first, whereas
   * PageScreenViewModel takes it last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Despite its name, this field is the Provider wrapping a FeatureFlagDataProvider; get() passes
   * the resolved FeatureFlagDataProvider as the sixth argument.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<AirtableExceptionLogger> exceptionLoggerProvider;

  /**
   * The interface logger and the onboarding logger fill adjacent constructor slots, and their
   * different types mean a swap fails to compile.
   */
  private final Provider<InterfaceEventLogger> interfaceLoggerProvider;

  private final Provider<OnboardingEventLogger> onboardingLoggerProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * The view model receives whatever CoroutineDispatcher this provider yields, as its last
   * argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public InterfaceNavigationScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider,
      Provider<InterfaceEventLogger> interfaceLoggerProvider,
      Provider<OnboardingEventLogger> onboardingLoggerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Only stores the providers, so building the factory never creates a repository, a logger or
    // the HTTP client.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.interfaceLoggerProvider = interfaceLoggerProvider;
    this.onboardingLoggerProvider = onboardingLoggerProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public InterfaceNavigationScreenViewModel get() {
    // Resolution order: saved state, page, page bundle, homescreen, permissions, feature flags,
    // application, realtime router, exception logger, interface logger, onboarding logger, HTTP
    // client, dispatcher. This must match the constructor.
    return newInstance(savedStateHandleProvider.get(), pageRepositoryProvider.get(), pageBundleRepositoryProvider.get(), homescreenRepositoryProvider.get(), permissionsManagerProvider.get(), featureFlagDataProvider.get(), applicationRepositoryProvider.get(), realtimePushRouterProvider.get(), exceptionLoggerProvider.get(), interfaceLoggerProvider.get(), onboardingLoggerProvider.get(), airtableHttpClientProvider.get(), coroutineDispatcherProvider.get());
  }

  public static InterfaceNavigationScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider,
      Provider<InterfaceEventLogger> interfaceLoggerProvider,
      Provider<OnboardingEventLogger> onboardingLoggerProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Static entry point for wiring; it stores the thirteen providers without resolving any.
    return new InterfaceNavigationScreenViewModel_Factory(savedStateHandleProvider, pageRepositoryProvider, pageBundleRepositoryProvider, homescreenRepositoryProvider, permissionsManagerProvider, featureFlagDataProvider, applicationRepositoryProvider, realtimePushRouterProvider, exceptionLoggerProvider, interfaceLoggerProvider, onboardingLoggerProvider, airtableHttpClientProvider, coroutineDispatcherProvider);
  }

  public static InterfaceNavigationScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      PageRepository pageRepository, PageBundleRepository pageBundleRepository,
      HomescreenRepository homescreenRepository, PermissionsManager permissionsManager,
      FeatureFlagDataProvider featureFlagDataProvider,
      ApplicationRepository applicationRepository, RealtimePushRouter realtimePushRouter,
      AirtableExceptionLogger exceptionLogger, InterfaceEventLogger interfaceLogger,
      OnboardingEventLogger onboardingLogger, AirtableHttpClient airtableHttpClient,
      CoroutineDispatcher coroutineDispatcher) {
    // Invokes the constructor with thirteen already-resolved values and bypasses the providers.
    return new InterfaceNavigationScreenViewModel(savedStateHandle, pageRepository, pageBundleRepository, homescreenRepository, permissionsManager, featureFlagDataProvider, applicationRepository, realtimePushRouter, exceptionLogger, interfaceLogger, onboardingLogger, airtableHttpClient, coroutineDispatcher);
  }
}
