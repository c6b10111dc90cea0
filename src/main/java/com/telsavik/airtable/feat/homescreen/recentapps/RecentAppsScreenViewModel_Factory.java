/*
 * Builds RecentAppsScreenViewModel objects for Dagger. The constructor stores two providers. Each
 * get() call reads both providers and passes the values to the static newInstance, which calls the
 * view model constructor. The static create builds the factory from providers, and newInstance can
 * be called directly when the dependencies are already in hand.
 */
package com.telsavik.airtable.feat.homescreen.recentapps;

import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshPlugin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentAppsScreenViewModel_Factory implements Factory<RecentAppsScreenViewModel> {
  private final Provider<StreamRecentAppsUseCase> streamRecentAppsProvider;

  private final Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider;

  public RecentAppsScreenViewModel_Factory(
      Provider<StreamRecentAppsUseCase> streamRecentAppsProvider,
      Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider) {
    this.streamRecentAppsProvider = streamRecentAppsProvider;
    this.homescreenRefreshPluginProvider = homescreenRefreshPluginProvider;
  }

  @Override
  public RecentAppsScreenViewModel get() {
    // Both providers are asked again on every call. Whether the use case and plugin are shared or
    // new each time depends on how those providers were bound, not on this factory.
    return newInstance(streamRecentAppsProvider.get(), homescreenRefreshPluginProvider.get());
  }

  public static RecentAppsScreenViewModel_Factory create(
      Provider<StreamRecentAppsUseCase> streamRecentAppsProvider,
      Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider) {
    return new RecentAppsScreenViewModel_Factory(streamRecentAppsProvider, homescreenRefreshPluginProvider);
  }

  public static RecentAppsScreenViewModel newInstance(
      StreamRecentAppsUseCase streamRecentAppsUseCase,
      HomescreenRefreshPlugin homescreenRefreshPlugin) {
    return new RecentAppsScreenViewModel(streamRecentAppsUseCase, homescreenRefreshPlugin);
  }
}
