/*
 * Supplies a WebClientContainer by taking a SyncComponent from its provider and calling
 * ApplicationSyncModule.Companion.provideWebClientContainer with it. The instance get() and the
 * static method reach the same null-checked module call.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideWebClientContainerFactory implements Factory<WebClientContainer> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideWebClientContainerFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public WebClientContainer get() {
    // The provider is consulted again on every call. If the module yields null, checkNotNull
    // throws a NullPointerException.
    return provideWebClientContainer(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideWebClientContainerFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideWebClientContainerFactory(syncComponentProvider);
  }

  public static WebClientContainer provideWebClientContainer(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideWebClientContainer(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
