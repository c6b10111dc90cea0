/*
 * Supplies a WebContentUtil through a SyncComponent. get() takes the component from its provider
 * and hands it to ApplicationSyncModule.Companion.provideWebContentUtil. A null result is
 * rejected, not returned.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideWebContentUtilFactory implements Factory<WebContentUtil> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideWebContentUtilFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public WebContentUtil get() {
    // Each call re-reads the provider. A null from the module surfaces as a NullPointerException
    // with the fixed message.
    return provideWebContentUtil(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideWebContentUtilFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideWebContentUtilFactory(syncComponentProvider);
  }

  public static WebContentUtil provideWebContentUtil(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideWebContentUtil(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
