/*
 * Builds SessionLoaderViewModel instances for Dagger from six providers. get() pulls one value
 * from each provider and passes them to newInstance, which calls the view model's constructor in
 * the same argument order. create wraps a set of providers in a new factory. Every get() call
 * constructs a new view model, so keeping one instance alive across calls is left to whatever
 * holds this factory.
 */
package com.telsavik.airtable.activity.session;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher;
import com.telsavik.airtable.sync.SessionLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SessionLoaderViewModel_Factory implements Factory<SessionLoaderViewModel> {
  // The six providers are stored unread, and each one is resolved only when get() runs.
  private final Provider<SessionLoader> sessionLoaderProvider;

  private final Provider<DeeplinkMatcher> deeplinkMatcherProvider;

  // The field name drops the "Provider" suffix the others carry, but it still holds a Provider of
  // FeatureFlagDataProvider.
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<OnboardingEventLogger> onboardingEventLoggerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SessionLoaderViewModel_Factory(Provider<SessionLoader> sessionLoaderProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<OnboardingEventLogger> onboardingEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionLoaderProvider = sessionLoaderProvider;
    this.deeplinkMatcherProvider = deeplinkMatcherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.onboardingEventLoggerProvider = onboardingEventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // All six providers are read on every call, in constructor order. If any get() throws, no view
  // model is built.
  @Override
  public SessionLoaderViewModel get() {
    return newInstance(sessionLoaderProvider.get(), deeplinkMatcherProvider.get(), featureFlagDataProvider.get(), userSharedPreferencesRepositoryProvider.get(), onboardingEventLoggerProvider.get(), savedStateHandleProvider.get());
  }

  // Only constructs the factory. Nothing is created or resolved until get() is called.
  public static SessionLoaderViewModel_Factory create(
      Provider<SessionLoader> sessionLoaderProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<OnboardingEventLogger> onboardingEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SessionLoaderViewModel_Factory(sessionLoaderProvider, deeplinkMatcherProvider, featureFlagDataProvider, userSharedPreferencesRepositoryProvider, onboardingEventLoggerProvider, savedStateHandleProvider);
  }

  // Builds the view model from values that are already resolved, which lets a caller skip the
  // providers entirely; the argument order must match SessionLoaderViewModel's constructor.
  public static SessionLoaderViewModel newInstance(SessionLoader sessionLoader,
      DeeplinkMatcher deeplinkMatcher, FeatureFlagDataProvider featureFlagDataProvider,
      UserSharedPreferencesRepository userSharedPreferencesRepository,
      OnboardingEventLogger onboardingEventLogger, SavedStateHandle savedStateHandle) {
    return new SessionLoaderViewModel(sessionLoader, deeplinkMatcher, featureFlagDataProvider, userSharedPreferencesRepository, onboardingEventLogger, savedStateHandle);
  }
}
