/*
 * Adapts SingleApplicationRealtimeClient_Factory to the SingleApplicationRealtimeClientFactory
 * interface. create passes the application id, the pages-context string and the socket server base
 * URL straight through in that order. Each static method wraps one new adapter in InstanceFactory,
 * so the provider it returns hands back that same adapter on every get.
 */
package com.telsavik.http.realtime.sar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SingleApplicationRealtimeClientFactory_Impl implements SingleApplicationRealtimeClientFactory {
  private final SingleApplicationRealtimeClient_Factory delegateFactory;

  SingleApplicationRealtimeClientFactory_Impl(
      SingleApplicationRealtimeClient_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SingleApplicationRealtimeClient create(String applicationId, String urlPagesContext,
      String socketServerBaseUrl) {
    // All three arguments are Strings, so this order must match the wrapped factory's get; a swap
    // would still compile.
    return delegateFactory.get(applicationId, urlPagesContext, socketServerBaseUrl);
  }

  public static Provider<SingleApplicationRealtimeClientFactory> create(
      SingleApplicationRealtimeClient_Factory delegateFactory) {
    return InstanceFactory.create(new SingleApplicationRealtimeClientFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SingleApplicationRealtimeClientFactory> createFactoryProvider(
      SingleApplicationRealtimeClient_Factory delegateFactory) {
    return InstanceFactory.create(new SingleApplicationRealtimeClientFactory_Impl(delegateFactory));
  }
}
