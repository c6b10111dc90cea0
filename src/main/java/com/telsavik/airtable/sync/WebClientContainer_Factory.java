/*
 * Builds WebClientContainer objects from nine providers, one per constructor argument. create only
 * stores those providers and resolves none of them, so no dependency is built until get() runs.
 * get() then resolves every provider and passes the values to newInstance, which calls the
 * constructor directly. Code that already holds the values can call newInstance itself and skip
 * the providers. The factory keeps no instance of its own, so each get() call builds a new
 * container.
 */
package com.telsavik.airtable.sync;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.lib.ApplicationStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class WebClientContainer_Factory implements Factory<WebClientContainer> {
  private final Provider<Context> contextProvider;

  /**
   * The server URL arrives as a plain String binding, so nothing in this type checks its format;
   * any string the graph binds is passed through unchanged.
   */
  private final Provider<String> serverUrlProvider;

  private final Provider<NativeModelEventsProxy> proxyProvider;

  private final Provider<ApplicationStatusRepository> statusRepositoryProvider;

  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  /**
   * The main and default dispatcher providers have the same type, CoroutineDispatcher, so only
   * their position tells them apart. Swapping them in the constructor, in create or in newInstance
   * would still compile, but the container would then run main-thread work on the default
   * dispatcher and the reverse.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public WebClientContainer_Factory(Provider<Context> contextProvider,
      Provider<String> serverUrlProvider, Provider<NativeModelEventsProxy> proxyProvider,
      Provider<ApplicationStatusRepository> statusRepositoryProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider, Provider<Json> jsonProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.proxyProvider = proxyProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.userAgentProvider = userAgentProvider;
    this.jsonProvider = jsonProvider;
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public WebClientContainer get() {
    // Each provider is asked for its value once per get() call, in constructor parameter order, so
    // a provider that does work on get() does that work once for each container built.
    return newInstance(contextProvider.get(), serverUrlProvider.get(), proxyProvider.get(), statusRepositoryProvider.get(), userAgentProvider.get(), jsonProvider.get(), appLogoutRunnerProvider.get(), mainDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static WebClientContainer_Factory create(Provider<Context> contextProvider,
      Provider<String> serverUrlProvider, Provider<NativeModelEventsProxy> proxyProvider,
      Provider<ApplicationStatusRepository> statusRepositoryProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider, Provider<Json> jsonProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new WebClientContainer_Factory(contextProvider, serverUrlProvider, proxyProvider, statusRepositoryProvider, userAgentProvider, jsonProvider, appLogoutRunnerProvider, mainDispatcherProvider, defaultDispatcherProvider);
  }

  public static WebClientContainer newInstance(Context context, String serverUrl,
      NativeModelEventsProxy proxy, ApplicationStatusRepository statusRepository,
      WebviewUserAgentProvider userAgentProvider, Json json, AppLogoutRunner appLogoutRunner,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher) {
    // The arguments are passed in the same order as the parameters, and that order must match the
    // WebClientContainer constructor; the two dispatcher arguments are the ones most easily
    // swapped.
    return new WebClientContainer(context, serverUrl, proxy, statusRepository, userAgentProvider, json, appLogoutRunner, mainDispatcher, defaultDispatcher);
  }
}
