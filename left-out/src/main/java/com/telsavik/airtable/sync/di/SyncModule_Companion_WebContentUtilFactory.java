/*
 * Assembles a WebContentUtil from two dependencies, a WebClientContainer and a WebSyncApi. Both
 * are resolved through Providers on get() and passed to the static webContentUtil, which calls
 * SyncModule.Companion.webContentUtil and turns a null result into a NullPointerException. Its
 * WebSyncApi input is itself built from a WebClientContainer by the sibling WebSyncApi factory in
 * this package.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.WebSyncApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_Companion_WebContentUtilFactory implements Factory<WebContentUtil> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<WebSyncApi> webSyncApiProvider;

  public SyncModule_Companion_WebContentUtilFactory(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
    this.webSyncApiProvider = webSyncApiProvider;
  }

  @Override
  public WebContentUtil get() {
    // The container is fetched before the API, matching Java's left-to-right argument evaluation;
    // neither value is cached between calls.
    return webContentUtil(webClientContainerProvider.get(), webSyncApiProvider.get());
  }

  public static SyncModule_Companion_WebContentUtilFactory create(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider) {
    return new SyncModule_Companion_WebContentUtilFactory(webClientContainerProvider, webSyncApiProvider);
  }

  public static WebContentUtil webContentUtil(WebClientContainer webClientContainer,
      WebSyncApi webSyncApi) {
    return Preconditions.checkNotNull(SyncModule.Companion.webContentUtil(webClientContainer, webSyncApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
