package com.telsavik.airtable.activity.homescreen.notifications;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Sets the fragment's field-injected members after construction, so these fields stay unset until
 * injection runs.
 */
public final class HomescreenNotificationsFragment_MembersInjector implements MembersInjector<HomescreenNotificationsFragment> {
  private final Provider<String> serverUrlProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<DeeplinkLauncher> deeplinkLauncherProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public HomescreenNotificationsFragment_MembersInjector(Provider<String> serverUrlProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.serverUrlProvider = serverUrlProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  public static MembersInjector<HomescreenNotificationsFragment> create(
      Provider<String> serverUrlProvider, Provider<MobileSessionManager> sessionManagerProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new HomescreenNotificationsFragment_MembersInjector(serverUrlProvider, sessionManagerProvider, deeplinkLauncherProvider, featureFlagDataProvider);
  }

  @Override
  public void injectMembers(HomescreenNotificationsFragment instance) {
    // Every call asks each provider again, so a scoped binding can hand back a shared instance
    // while an unscoped one builds a new value.
    injectServerUrl(instance, serverUrlProvider.get());
    // The assignments are independent of one another, so their order carries no rule.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDeeplinkLauncher(instance, deeplinkLauncherProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
  }

  /**
   * The static setters let other generated code inject a single field without building this
   * injector; each one writes the field directly, so the field cannot be private.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment.serverUrl")
  public static void injectServerUrl(HomescreenNotificationsFragment instance, String serverUrl) {
    instance.serverUrl = serverUrl;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment.sessionManager")
  public static void injectSessionManager(HomescreenNotificationsFragment instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment.deeplinkLauncher")
  public static void injectDeeplinkLauncher(HomescreenNotificationsFragment instance,
      DeeplinkLauncher deeplinkLauncher) {
    instance.deeplinkLauncher = deeplinkLauncher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsFragment.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(HomescreenNotificationsFragment instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }
}
