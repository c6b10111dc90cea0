/*
 * Implements HyperbaseWebBridgeFactory by forwarding each create(baseUrl, webView) call to a
 * HyperbaseWebBridge_Factory, which adds the remaining injected dependencies and builds the
 * bridge.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge;

import dagger.internal.InstanceFactory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class HyperbaseWebBridgeFactory_Impl implements HyperbaseWebBridgeFactory {
  private final HyperbaseWebBridge_Factory delegateFactory;

  HyperbaseWebBridgeFactory_Impl(HyperbaseWebBridge_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HyperbaseWebBridge create(String baseUrl, WeakReference<BridgeWebViewContract> webView) {
    return delegateFactory.get(baseUrl, webView);
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory, so every lookup through that
   * provider returns the same factory object; they differ only in which Provider interface they
   * return.
   */
  public static Provider<HyperbaseWebBridgeFactory> create(
      HyperbaseWebBridge_Factory delegateFactory) {
    return InstanceFactory.create(new HyperbaseWebBridgeFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HyperbaseWebBridgeFactory> createFactoryProvider(
      HyperbaseWebBridge_Factory delegateFactory) {
    return InstanceFactory.create(new HyperbaseWebBridgeFactory_Impl(delegateFactory));
  }
}
