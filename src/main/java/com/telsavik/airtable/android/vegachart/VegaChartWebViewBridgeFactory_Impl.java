/*
 * Implements VegaChartWebViewBridgeFactory by passing each create call on to
 * VegaChartWebViewBridge_Factory, which supplies all the other constructor arguments from its
 * providers.
 */
package com.telsavik.airtable.android.vegachart;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VegaChartWebViewBridgeFactory_Impl implements VegaChartWebViewBridgeFactory {
  private final VegaChartWebViewBridge_Factory delegateFactory;

  VegaChartWebViewBridgeFactory_Impl(VegaChartWebViewBridge_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VegaChartWebViewBridge create(CoroutineScope coroutineScope) {
    // The caller's scope is passed through unchanged, and each call builds a new bridge.
    return delegateFactory.get(coroutineScope);
  }

  public static Provider<VegaChartWebViewBridgeFactory> create(
      VegaChartWebViewBridge_Factory delegateFactory) {
    // InstanceFactory wraps this one wrapper object; the two static create methods differ only in
    // the Provider type they return.
    return InstanceFactory.create(new VegaChartWebViewBridgeFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<VegaChartWebViewBridgeFactory> createFactoryProvider(
      VegaChartWebViewBridge_Factory delegateFactory) {
    return InstanceFactory.create(new VegaChartWebViewBridgeFactory_Impl(delegateFactory));
  }
}
