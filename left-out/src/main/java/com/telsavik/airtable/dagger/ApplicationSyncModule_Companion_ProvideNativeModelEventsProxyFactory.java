/*
 * Supplies a NativeModelEventsProxy from the current SyncComponent. get() takes a component from
 * the provider and calls ApplicationSyncModule.Companion.provideNativeModelEventsProxy with it.
 * The static method offers the same null-checked lookup to callers that already hold a component.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideNativeModelEventsProxyFactory implements Factory<NativeModelEventsProxy> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideNativeModelEventsProxyFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public NativeModelEventsProxy get() {
    // The SyncComponent provider is queried on each call. A null proxy returned by the module
    // leads to a NullPointerException with the fixed message.
    return provideNativeModelEventsProxy(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideNativeModelEventsProxyFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideNativeModelEventsProxyFactory(syncComponentProvider);
  }

  public static NativeModelEventsProxy provideNativeModelEventsProxy(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideNativeModelEventsProxy(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
