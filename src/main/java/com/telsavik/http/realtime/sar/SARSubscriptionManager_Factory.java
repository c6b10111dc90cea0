/*
 * Supplies SARSubscriptionManager by reading a subscription factory, an IO dispatcher and two
 * String values from providers, then passing them to the manager's constructor. The injected
 * subscription factory is the SARSubscriptionFactory interface. SARSubscriptionFactory_Impl
 * implements it and builds one SARSubscription for each pair of connection info and subscription
 * info.
 */
package com.telsavik.http.realtime.sar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SARSubscriptionManager_Factory implements Factory<SARSubscriptionManager> {
  private final Provider<SARSubscriptionFactory> sarSubscriptionFactoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * buildFlavorProvider and serverUrlProvider are both Provider<String>, so only their position
   * tells them apart. Swapping them in the constructor, get or newInstance would still compile and
   * would pass the URL as the flavor.
   */
  private final Provider<String> buildFlavorProvider;

  private final Provider<String> serverUrlProvider;

  public SARSubscriptionManager_Factory(
      Provider<SARSubscriptionFactory> sarSubscriptionFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<String> buildFlavorProvider,
      Provider<String> serverUrlProvider) {
    this.sarSubscriptionFactoryProvider = sarSubscriptionFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.buildFlavorProvider = buildFlavorProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public SARSubscriptionManager get() {
    return newInstance(sarSubscriptionFactoryProvider.get(), ioDispatcherProvider.get(), buildFlavorProvider.get(), serverUrlProvider.get());
  }

  public static SARSubscriptionManager_Factory create(
      Provider<SARSubscriptionFactory> sarSubscriptionFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<String> buildFlavorProvider,
      Provider<String> serverUrlProvider) {
    return new SARSubscriptionManager_Factory(sarSubscriptionFactoryProvider, ioDispatcherProvider, buildFlavorProvider, serverUrlProvider);
  }

  public static SARSubscriptionManager newInstance(
      SARSubscriptionFactory sarSubscriptionFactory, CoroutineDispatcher ioDispatcher,
      String buildFlavor, String serverUrl) {
    return new SARSubscriptionManager(sarSubscriptionFactory, ioDispatcher, buildFlavor, serverUrl);
  }
}
