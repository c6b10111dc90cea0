/*
 * Builds FavoritesScreenViewModel instances from two providers: one for the use case that streams
 * favorite item view states and one for the homescreen refresh plugin. get() asks each provider
 * for a value on every call and passes both to newInstance, so each call yields a new view model;
 * create is the static entry point for wiring the factory.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshPlugin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesScreenViewModel_Factory implements Factory<FavoritesScreenViewModel> {
  private final Provider<StreamFavoriteItemViewStatesUseCase> streamFavoriteItemViewStatesProvider;

  private final Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider;

  public FavoritesScreenViewModel_Factory(
      Provider<StreamFavoriteItemViewStatesUseCase> streamFavoriteItemViewStatesProvider,
      Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider) {
    this.streamFavoriteItemViewStatesProvider = streamFavoriteItemViewStatesProvider;
    this.homescreenRefreshPluginProvider = homescreenRefreshPluginProvider;
  }

  @Override
  public FavoritesScreenViewModel get() {
    // Providers are resolved in constructor-parameter order; whether a call gets a fresh
    // dependency or a shared one depends on the providers passed in.
    return newInstance(streamFavoriteItemViewStatesProvider.get(), homescreenRefreshPluginProvider.get());
  }

  public static FavoritesScreenViewModel_Factory create(
      Provider<StreamFavoriteItemViewStatesUseCase> streamFavoriteItemViewStatesProvider,
      Provider<HomescreenRefreshPlugin> homescreenRefreshPluginProvider) {
    return new FavoritesScreenViewModel_Factory(streamFavoriteItemViewStatesProvider, homescreenRefreshPluginProvider);
  }

  public static FavoritesScreenViewModel newInstance(
      StreamFavoriteItemViewStatesUseCase streamFavoriteItemViewStatesUseCase,
      HomescreenRefreshPlugin homescreenRefreshPlugin) {
    return new FavoritesScreenViewModel(streamFavoriteItemViewStatesUseCase, homescreenRefreshPlugin);
  }
}
