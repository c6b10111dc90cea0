/*
 * Implements AirtableCommentFeedWebBridgeFactory by forwarding each create call to an
 * AirtableCommentFeedWebBridge_Factory, which combines the caller's weak web-view reference with
 * injected dependencies. Each static method wraps one new implementation in Dagger's
 * InstanceFactory, whose get returns that same object every time. The two methods differ only in
 * the Provider type they return.
 */
package com.telsavik.airtable.comment;

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract;

import dagger.internal.InstanceFactory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AirtableCommentFeedWebBridgeFactory_Impl implements AirtableCommentFeedWebBridgeFactory {
  private final AirtableCommentFeedWebBridge_Factory delegateFactory;

  AirtableCommentFeedWebBridgeFactory_Impl(AirtableCommentFeedWebBridge_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AirtableCommentFeedWebBridge create(WeakReference<BridgeWebViewContract> weakWebView) {
    return delegateFactory.get(weakWebView);
  }

  public static Provider<AirtableCommentFeedWebBridgeFactory> create(
      AirtableCommentFeedWebBridge_Factory delegateFactory) {
    return InstanceFactory.create(new AirtableCommentFeedWebBridgeFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AirtableCommentFeedWebBridgeFactory> createFactoryProvider(
      AirtableCommentFeedWebBridge_Factory delegateFactory) {
    return InstanceFactory.create(new AirtableCommentFeedWebBridgeFactory_Impl(delegateFactory));
  }
}
