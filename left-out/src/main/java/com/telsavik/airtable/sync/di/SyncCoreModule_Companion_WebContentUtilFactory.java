/*
 * Builds a WebContentUtil: get() pulls a WebClientContainer and a WebSyncApi from the stored
 * providers and hands them to SyncCoreModule.Companion.webContentUtil, rejecting a null result.
 * create() and the static webContentUtil() offer the same construction without needing an
 * instance.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.WebSyncApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncCoreModule_Companion_WebContentUtilFactory implements Factory<WebContentUtil> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<WebSyncApi> webSyncApiProvider;

  public SyncCoreModule_Companion_WebContentUtilFactory(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
    this.webSyncApiProvider = webSyncApiProvider;
  }

  @Override
  public WebContentUtil get() {
    // Dependencies are fetched here, once per get() call, not when the factory is built, so each
    // call may see different instances.
    return webContentUtil(webClientContainerProvider.get(), webSyncApiProvider.get());
  }

  public static SyncCoreModule_Companion_WebContentUtilFactory create(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<WebSyncApi> webSyncApiProvider) {
    return new SyncCoreModule_Companion_WebContentUtilFactory(webClientContainerProvider, webSyncApiProvider);
  }

  public static WebContentUtil webContentUtil(WebClientContainer webClientContainer,
      WebSyncApi webSyncApi) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SyncCoreModule.Companion.webContentUtil(webClientContainer, webSyncApi));
  }
}
