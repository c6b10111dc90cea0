/*
 * Assembles a DeeplinkLauncher from a DeeplinkMatcher, a Navigator, a FeatureFlagDataProvider and
 * a UserSharedPreferencesRepository. The four providers are stored at construction and read only
 * when get runs, so no dependency is built until a launcher is asked for. get and the static
 * newInstance share one construction path, and create is the static route to a factory.
 */
package com.telsavik.airtable.navigation.deeplink;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkLauncher_Factory implements Factory<DeeplinkLauncher> {
  private final Provider<DeeplinkMatcher> deeplinkMatcherProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Named without the Provider suffix the other fields use, yet it holds a provider just like
   * them, not the flag data itself.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  public DeeplinkLauncher_Factory(Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider) {
    this.deeplinkMatcherProvider = deeplinkMatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
  }

  @Override
  public DeeplinkLauncher get() {
    // Java evaluates these arguments left to right, so the matcher is resolved first and the
    // preferences repository last. The order must stay in step with the DeeplinkLauncher
    // constructor's parameters whenever either one changes.
    return newInstance(deeplinkMatcherProvider.get(), navigatorProvider.get(), featureFlagDataProvider.get(), userSharedPreferencesRepositoryProvider.get());
  }

  public static DeeplinkLauncher_Factory create(Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider) {
    return new DeeplinkLauncher_Factory(deeplinkMatcherProvider, navigatorProvider, featureFlagDataProvider, userSharedPreferencesRepositoryProvider);
  }

  public static DeeplinkLauncher newInstance(DeeplinkMatcher deeplinkMatcher, Navigator navigator,
      FeatureFlagDataProvider featureFlagDataProvider,
      UserSharedPreferencesRepository userSharedPreferencesRepository) {
    return new DeeplinkLauncher(deeplinkMatcher, navigator, featureFlagDataProvider, userSharedPreferencesRepository);
  }
}
