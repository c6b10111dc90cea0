/*
 * Builds HyperbaseWebBridge objects from two values given on each call, a base URL and a weak
 * reference to the web view, plus five dependencies resolved from stored providers. get is the
 * path HyperbaseWebBridgeFactory_Impl uses, and newInstance takes every argument explicitly and
 * performs the construction.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Provider;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class HyperbaseWebBridge_Factory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineScope> userSessionScopeProvider;

  public HyperbaseWebBridge_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Json> jsonProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.userSessionScopeProvider = userSessionScopeProvider;
  }

  /**
   * Resolves all five providers again on every call, then combines them with the caller's baseUrl
   * and webView. The web view arrives wrapped in a WeakReference, so this reference alone does not
   * keep it from being garbage-collected.
   */
  public HyperbaseWebBridge get(String baseUrl, WeakReference<BridgeWebViewContract> webView) {
    return newInstance(baseUrl, webView, exceptionLoggerProvider.get(), jsonProvider.get(), mainDispatcherProvider.get(), defaultDispatcherProvider.get(), userSessionScopeProvider.get());
  }

  public static HyperbaseWebBridge_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    return new HyperbaseWebBridge_Factory(exceptionLoggerProvider, jsonProvider, mainDispatcherProvider, defaultDispatcherProvider, userSessionScopeProvider);
  }

  /**
   * Argument order must match the HyperbaseWebBridge constructor. The two CoroutineDispatcher
   * parameters share a type, so swapping main and default would still compile and silently change
   * which dispatcher the bridge uses.
   */
  public static HyperbaseWebBridge newInstance(String baseUrl,
      WeakReference<BridgeWebViewContract> webView, ExceptionLogger exceptionLogger, Json json,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher,
      CoroutineScope userSessionScope) {
    return new HyperbaseWebBridge(baseUrl, webView, exceptionLogger, json, mainDispatcher, defaultDispatcher, userSessionScope);
  }
}
