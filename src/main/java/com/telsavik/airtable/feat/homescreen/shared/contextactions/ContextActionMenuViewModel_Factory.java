/*
 * Builds ContextActionMenuViewModel objects for Dagger. The constructor stores two providers. Each
 * get() call reads both and hands the values to the static newInstance, which calls the view model
 * constructor. The static create wraps providers in a new factory, and newInstance serves callers
 * that already hold the use case and the plugin.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextActionMenuViewModel_Factory implements Factory<ContextActionMenuViewModel> {
  private final Provider<StreamContextActionsUseCase> streamContextActionsProvider;

  private final Provider<HandleContextActionsPlugin> handleContextActionsPluginProvider;

  public ContextActionMenuViewModel_Factory(
      Provider<StreamContextActionsUseCase> streamContextActionsProvider,
      Provider<HandleContextActionsPlugin> handleContextActionsPluginProvider) {
    this.streamContextActionsProvider = streamContextActionsProvider;
    this.handleContextActionsPluginProvider = handleContextActionsPluginProvider;
  }

  @Override
  public ContextActionMenuViewModel get() {
    // Each call asks both providers again. Whether the stream use case and the action plugin are
    // shared or new depends on their bindings, not on this factory.
    return newInstance(streamContextActionsProvider.get(), handleContextActionsPluginProvider.get());
  }

  public static ContextActionMenuViewModel_Factory create(
      Provider<StreamContextActionsUseCase> streamContextActionsProvider,
      Provider<HandleContextActionsPlugin> handleContextActionsPluginProvider) {
    return new ContextActionMenuViewModel_Factory(streamContextActionsProvider, handleContextActionsPluginProvider);
  }

  public static ContextActionMenuViewModel newInstance(
      StreamContextActionsUseCase streamContextActionsUseCase,
      HandleContextActionsPlugin handleContextActionsPlugin) {
    return new ContextActionMenuViewModel(streamContextActionsUseCase, handleContextActionsPlugin);
  }
}
