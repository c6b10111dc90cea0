/*
 * Produces a WebSyncApi from a WebClientContainer. get() asks the stored Provider for the
 * container and passes it to the static provideWebSyncApi, which delegates to SyncModule.Companion
 * and throws a NullPointerException with a fixed message if that returns null.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebSyncApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_Companion_ProvideWebSyncApiFactory implements Factory<WebSyncApi> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  public SyncModule_Companion_ProvideWebSyncApiFactory(
      Provider<WebClientContainer> webClientContainerProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
  }

  @Override
  public WebSyncApi get() {
    // No result is cached here; each get() call fetches the container and invokes the module
    // method again.
    return provideWebSyncApi(webClientContainerProvider.get());
  }

  public static SyncModule_Companion_ProvideWebSyncApiFactory create(
      Provider<WebClientContainer> webClientContainerProvider) {
    return new SyncModule_Companion_ProvideWebSyncApiFactory(webClientContainerProvider);
  }

  public static WebSyncApi provideWebSyncApi(WebClientContainer webClientContainer) {
    return Preconditions.checkNotNull(SyncModule.Companion.provideWebSyncApi(webClientContainer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
