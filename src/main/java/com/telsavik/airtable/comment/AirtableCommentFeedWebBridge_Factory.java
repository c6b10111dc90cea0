/*
 * Builds AirtableCommentFeedWebBridge objects from one runtime argument, a weak reference to the
 * web view, plus a Json instance and a HyperbaseWebBridgeFactory taken from providers. get
 * resolves both providers on every call and hands all three values to newInstance, which only
 * calls the constructor.
 */
package com.telsavik.airtable.comment;

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract;
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridgeFactory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AirtableCommentFeedWebBridge_Factory {
  private final Provider<Json> jsonProvider;

  private final Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider;

  public AirtableCommentFeedWebBridge_Factory(Provider<Json> jsonProvider,
      Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider) {
    this.jsonProvider = jsonProvider;
    this.hyperbaseWebBridgeFactoryProvider = hyperbaseWebBridgeFactoryProvider;
  }

  /**
   * The weak reference is passed through unchanged, never dereferenced or checked here, so a
   * cleared reference is accepted.
   */
  public AirtableCommentFeedWebBridge get(WeakReference<BridgeWebViewContract> weakWebView) {
    return newInstance(jsonProvider.get(), weakWebView, hyperbaseWebBridgeFactoryProvider.get());
  }

  public static AirtableCommentFeedWebBridge_Factory create(Provider<Json> jsonProvider,
      Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider) {
    return new AirtableCommentFeedWebBridge_Factory(jsonProvider, hyperbaseWebBridgeFactoryProvider);
  }

  public static AirtableCommentFeedWebBridge newInstance(Json json,
      WeakReference<BridgeWebViewContract> weakWebView,
      HyperbaseWebBridgeFactory hyperbaseWebBridgeFactory) {
    return new AirtableCommentFeedWebBridge(json, weakWebView, hyperbaseWebBridgeFactory);
  }
}
