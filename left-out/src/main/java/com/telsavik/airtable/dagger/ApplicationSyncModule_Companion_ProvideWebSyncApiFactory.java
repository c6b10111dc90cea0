/*
 * Supplies a WebSyncApi by passing a SyncComponent from its provider to
 * ApplicationSyncModule.Companion.provideWebSyncApi. The static method lets holders of a component
 * make the same null-checked lookup without a provider.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.WebSyncApi;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideWebSyncApiFactory implements Factory<WebSyncApi> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideWebSyncApiFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public WebSyncApi get() {
    // The component is fetched again per call. A null WebSyncApi from the module ends in a
    // NullPointerException.
    return provideWebSyncApi(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideWebSyncApiFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideWebSyncApiFactory(syncComponentProvider);
  }

  public static WebSyncApi provideWebSyncApi(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideWebSyncApi(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
