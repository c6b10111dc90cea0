/*
 * Builds WebContentUtil objects from a WebClientContainer, a WebSyncApi and two coroutine
 * dispatchers. create stores the four providers, and get() resolves all of them on every call
 * before handing the values to newInstance, which calls the constructor. Because get() resolves
 * the container provider on each call, every WebContentUtil gets whatever container that provider
 * returns at that moment.
 */
package com.telsavik.airtable.sync;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WebContentUtil_Factory implements Factory<WebContentUtil> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<WebSyncApi> webSyncApiProvider;

  /**
   * The main dispatcher comes before the default dispatcher in every signature here, and both have
   * the same type, so a swapped order would compile without any error.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public WebContentUtil_Factory(Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
    this.webSyncApiProvider = webSyncApiProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public WebContentUtil get() {
    return newInstance(webClientContainerProvider.get(), webSyncApiProvider.get(), mainDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static WebContentUtil_Factory create(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new WebContentUtil_Factory(webClientContainerProvider, webSyncApiProvider, mainDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * This method receives the WebSyncApi value itself, whatever its parameter is called, so the API
   * object must already exist before this call.
   */
  public static WebContentUtil newInstance(WebClientContainer webClientContainer,
      WebSyncApi webSyncApiProvider, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    return new WebContentUtil(webClientContainer, webSyncApiProvider, mainDispatcher, defaultDispatcher);
  }
}
