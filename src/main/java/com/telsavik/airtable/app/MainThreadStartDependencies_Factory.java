/*
 * Builds MainThreadStartDependencies from a WebClientContainer and a RealtimePushRouter taken from
 * two providers. get fetches both values on every call and passes them to newInstance, which holds
 * the constructor call. Nothing here caches the result, so each get yields a new
 * MainThreadStartDependencies.
 */
package com.telsavik.airtable.app;

import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainThreadStartDependencies_Factory implements Factory<MainThreadStartDependencies> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  public MainThreadStartDependencies_Factory(Provider<WebClientContainer> webClientContainerProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
  }

  @Override
  public MainThreadStartDependencies get() {
    // The web client container is fetched before the push router, so with providers that build on
    // demand it is created first.
    return newInstance(webClientContainerProvider.get(), realtimePushRouterProvider.get());
  }

  public static MainThreadStartDependencies_Factory create(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider) {
    return new MainThreadStartDependencies_Factory(webClientContainerProvider, realtimePushRouterProvider);
  }

  public static MainThreadStartDependencies newInstance(WebClientContainer webClientContainer,
      RealtimePushRouter realtimePushRouter) {
    // Argument order matches the constructor: container first, router second.
    return new MainThreadStartDependencies(webClientContainer, realtimePushRouter);
  }
}
