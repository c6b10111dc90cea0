/*
 * Supplies RichTextWebViewBridge objects to Dagger from six providers: a Json serializer, the
 * application Context, a base URL string, a WebView user-agent provider, a web-bridge factory and
 * a coroutine dispatcher. The providers are captured at construction and only read in get(). get()
 * fetches one value from each, in order, and passes them to newInstance, the single place here
 * that calls the bridge constructor.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridgeFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class RichTextWebViewBridge_Factory implements Factory<RichTextWebViewBridge> {
  private final Provider<Json> jsonProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies the base URL string that is passed as the bridge's third constructor argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<WebviewUserAgentProvider> webviewUserAgentProvider;

  private final Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider;

  /**
   * The parameter name marks this as the main dispatcher, but the factory passes on whatever
   * dispatcher the graph binds without checking it.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public RichTextWebViewBridge_Factory(Provider<Json> jsonProvider,
      Provider<Context> applicationContextProvider, Provider<String> baseUrlProvider,
      Provider<WebviewUserAgentProvider> webviewUserAgentProvider,
      Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.jsonProvider = jsonProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.webviewUserAgentProvider = webviewUserAgentProvider;
    this.hyperbaseWebBridgeFactoryProvider = hyperbaseWebBridgeFactoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public RichTextWebViewBridge get() {
    // A new bridge is constructed on every call. Providers are evaluated left to right, so a
    // provider that throws stops the call before the later ones run.
    return newInstance(jsonProvider.get(), applicationContextProvider.get(), baseUrlProvider.get(), webviewUserAgentProvider.get(), hyperbaseWebBridgeFactoryProvider.get(), mainDispatcherProvider.get());
  }

  public static RichTextWebViewBridge_Factory create(Provider<Json> jsonProvider,
      Provider<Context> applicationContextProvider, Provider<String> baseUrlProvider,
      Provider<WebviewUserAgentProvider> webviewUserAgentProvider,
      Provider<HyperbaseWebBridgeFactory> hyperbaseWebBridgeFactoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new RichTextWebViewBridge_Factory(jsonProvider, applicationContextProvider, baseUrlProvider, webviewUserAgentProvider, hyperbaseWebBridgeFactoryProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers build a bridge from concrete values, skipping the providers. No checks are made
   * before the constructor call.
   */
  public static RichTextWebViewBridge newInstance(Json json, Context applicationContext,
      String baseUrl, WebviewUserAgentProvider webviewUserAgentProvider,
      HyperbaseWebBridgeFactory hyperbaseWebBridgeFactory, CoroutineDispatcher mainDispatcher) {
    return new RichTextWebViewBridge(json, applicationContext, baseUrl, webviewUserAgentProvider, hyperbaseWebBridgeFactory, mainDispatcher);
  }
}
