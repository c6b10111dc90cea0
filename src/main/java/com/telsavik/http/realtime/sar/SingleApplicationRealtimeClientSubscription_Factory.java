/*
 * Builds SingleApplicationRealtimeClientSubscription objects by joining four injected
 * dependencies, read from providers on each call, with eight caller-supplied values that describe
 * one subscription. get forwards everything to newInstance, the only place the constructor is
 * called, with the injected values first and the caller's values after in a fixed order.
 * SingleApplicationRealtimeClientSubscriptionFactory_Impl calls get, and
 * SingleApplicationRealtimeClient_Factory injects the interface that adapter implements.
 */
package com.telsavik.http.realtime.sar;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.http.models.interfaces.ApiPagesContext;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class SingleApplicationRealtimeClientSubscription_Factory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The coroutine scope a subscription receives comes from this provider's binding; nothing here
   * creates or cancels it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SingleApplicationRealtimeClientDelegate> delegateProvider;

  public SingleApplicationRealtimeClientSubscription_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<Json> jsonProvider,
      Provider<SingleApplicationRealtimeClientDelegate> delegateProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.scopeProvider = scopeProvider;
    this.jsonProvider = jsonProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * The mapping is positional. For example, a call with subscriptionId 7 and isRestrictedShare
   * false reaches the constructor with 7 as the fifth argument and false as the last, after the
   * logger, scope, Json and delegate.
   */
  public SingleApplicationRealtimeClientSubscription get(long subscriptionId,
      ApiPagesContext pagesContext, String socketServerUrl, String socketServerSessionId,
      String socketServerPageId, String clientCurrentPageId, String clientPageLoadId,
      boolean isRestrictedShare) {
    return newInstance(exceptionLoggerProvider.get(), scopeProvider.get(), jsonProvider.get(), delegateProvider.get(), subscriptionId, pagesContext, socketServerUrl, socketServerSessionId, socketServerPageId, clientCurrentPageId, clientPageLoadId, isRestrictedShare);
  }

  public static SingleApplicationRealtimeClientSubscription_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<Json> jsonProvider,
      Provider<SingleApplicationRealtimeClientDelegate> delegateProvider) {
    return new SingleApplicationRealtimeClientSubscription_Factory(exceptionLoggerProvider, scopeProvider, jsonProvider, delegateProvider);
  }

  public static SingleApplicationRealtimeClientSubscription newInstance(
      ExceptionLogger exceptionLogger, CoroutineScope scope, Json json,
      SingleApplicationRealtimeClientDelegate delegate, long subscriptionId,
      ApiPagesContext pagesContext, String socketServerUrl, String socketServerSessionId,
      String socketServerPageId, String clientCurrentPageId, String clientPageLoadId,
      boolean isRestrictedShare) {
    return new SingleApplicationRealtimeClientSubscription(exceptionLogger, scope, json, delegate, subscriptionId, pagesContext, socketServerUrl, socketServerSessionId, socketServerPageId, clientCurrentPageId, clientPageLoadId, isRestrictedShare);
  }
}
