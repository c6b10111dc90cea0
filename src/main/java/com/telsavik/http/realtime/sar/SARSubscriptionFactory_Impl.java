/*
 * Adapts SARSubscription_Factory to the SARSubscriptionFactory interface, so callers supply only
 * the connection info and subscription info while the wrapped factory adds the injected
 * dependencies. Each static method wraps one new adapter in InstanceFactory, and the provider it
 * returns hands back that same adapter on every get.
 */
package com.telsavik.http.realtime.sar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SARSubscriptionFactory_Impl implements SARSubscriptionFactory {
  private final SARSubscription_Factory delegateFactory;

  SARSubscriptionFactory_Impl(SARSubscription_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SARSubscription create(SARConnectionInfo connectionInfo,
      SARSubscriptionInfo subscriptionInfo) {
    return delegateFactory.get(connectionInfo, subscriptionInfo);
  }

  public static Provider<SARSubscriptionFactory> create(
      SARSubscription_Factory delegateFactory) {
    return InstanceFactory.create(new SARSubscriptionFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SARSubscriptionFactory> createFactoryProvider(
      SARSubscription_Factory delegateFactory) {
    return InstanceFactory.create(new SARSubscriptionFactory_Impl(delegateFactory));
  }
}
