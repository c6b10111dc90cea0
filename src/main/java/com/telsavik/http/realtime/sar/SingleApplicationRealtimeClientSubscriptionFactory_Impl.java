/*
 * Adapts SingleApplicationRealtimeClientSubscription_Factory to the
 * SingleApplicationRealtimeClientSubscriptionFactory interface, so callers supply only the
 * per-subscription values. These are a numeric id, the pages context, the socket server URL,
 * session id and page id, the client's current page id and page-load id, and a restricted-share
 * flag. The static methods wrap one new adapter in InstanceFactory, giving a provider that returns
 * the same adapter each time.
 */
package com.telsavik.http.realtime.sar;

import com.telsavik.http.models.interfaces.ApiPagesContext;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SingleApplicationRealtimeClientSubscriptionFactory_Impl implements SingleApplicationRealtimeClientSubscriptionFactory {
  private final SingleApplicationRealtimeClientSubscription_Factory delegateFactory;

  SingleApplicationRealtimeClientSubscriptionFactory_Impl(
      SingleApplicationRealtimeClientSubscription_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SingleApplicationRealtimeClientSubscription create(long subscriptionId,
      ApiPagesContext pagesContext, String socketServerUrl, String socketServerSessionId,
      String socketServerPageId, String clientCurrentPageId, String clientPageLoadId,
      boolean isRestrictedShare) {
    // Five of the eight arguments are Strings passed by position. Keeping this order in step with
    // the wrapped get is what stops server ids and client ids from trading places.
    return delegateFactory.get(subscriptionId, pagesContext, socketServerUrl, socketServerSessionId, socketServerPageId, clientCurrentPageId, clientPageLoadId, isRestrictedShare);
  }

  public static Provider<SingleApplicationRealtimeClientSubscriptionFactory> create(
      SingleApplicationRealtimeClientSubscription_Factory delegateFactory) {
    return InstanceFactory.create(new SingleApplicationRealtimeClientSubscriptionFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SingleApplicationRealtimeClientSubscriptionFactory> createFactoryProvider(
      SingleApplicationRealtimeClientSubscription_Factory delegateFactory) {
    return InstanceFactory.create(new SingleApplicationRealtimeClientSubscriptionFactory_Impl(delegateFactory));
  }
}
