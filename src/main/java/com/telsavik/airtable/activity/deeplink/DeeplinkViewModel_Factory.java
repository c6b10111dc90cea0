/*
 * Builds DeeplinkViewModel instances from six providers: the deeplink matcher, user session
 * repository, feature flag data, user preferences repository, session loader and exception logger.
 * The providers are captured once. Every call to get() resolves all six again and constructs a
 * fresh view model, so the factory itself keeps no view model state. newInstance is the single
 * place that calls the constructor, and get() and outside callers that already hold resolved
 * dependencies both go through it.
 */
package com.telsavik.airtable.activity.deeplink;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher;
import com.telsavik.airtable.sync.SessionLoader;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkViewModel_Factory implements Factory<DeeplinkViewModel> {
  private final Provider<DeeplinkMatcher> deeplinkMatcherProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<SessionLoader> sessionLoaderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Keeps the providers without resolving them, so nothing is obtained from them until get() is
  // first called.
  public DeeplinkViewModel_Factory(Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<SessionLoader> sessionLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.deeplinkMatcherProvider = deeplinkMatcherProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.sessionLoaderProvider = sessionLoaderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  // Resolves the providers left to right in constructor order. If one get() throws, the later ones
  // are not resolved and no view model is built.
  @Override
  public DeeplinkViewModel get() {
    return newInstance(deeplinkMatcherProvider.get(), userSessionRepositoryProvider.get(), featureFlagDataProvider.get(), userSharedPreferencesRepositoryProvider.get(), sessionLoaderProvider.get(), exceptionLoggerProvider.get());
  }

  // Same as the constructor. The distinct Provider types make a swapped argument a compile error.
  public static DeeplinkViewModel_Factory create(
      Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<SessionLoader> sessionLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DeeplinkViewModel_Factory(deeplinkMatcherProvider, userSessionRepositoryProvider, featureFlagDataProvider, userSharedPreferencesRepositoryProvider, sessionLoaderProvider, exceptionLoggerProvider);
  }

  // Takes already resolved values and bypasses the providers, so a caller holding all six
  // dependencies can build the view model without a factory instance.
  public static DeeplinkViewModel newInstance(DeeplinkMatcher deeplinkMatcher,
      UserSessionRepository userSessionRepository, FeatureFlagDataProvider featureFlagDataProvider,
      UserSharedPreferencesRepository userSharedPreferencesRepository,
      SessionLoader sessionLoader, ExceptionLogger exceptionLogger) {
    return new DeeplinkViewModel(deeplinkMatcher, userSessionRepository, featureFlagDataProvider, userSharedPreferencesRepository, sessionLoader, exceptionLogger);
  }
}
