/*
 * Builds the SyncComponent from a SyncComponent.Factory and SharedPreferences, both pulled from
 * providers and passed to ApplicationSyncModule.Companion.provideSyncComponent. The other sync
 * factories in this package take a Provider<SyncComponent>, and this class is the one whose
 * product has that type. Their lookups therefore run only after this factory's inputs are
 * available.
 */
package com.telsavik.airtable.dagger;

import android.content.SharedPreferences;

import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideSyncComponentFactory implements Factory<SyncComponent> {
  private final Provider<SyncComponent.Factory> syncComponentFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationSyncModule_Companion_ProvideSyncComponentFactory(
      Provider<SyncComponent.Factory> syncComponentFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.syncComponentFactoryProvider = syncComponentFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyncComponent get() {
    // The factory provider is asked before the preferences provider. Nothing is stored, so any
    // reuse of one SyncComponent has to come from the provider wrapping this factory or from the
    // module.
    return provideSyncComponent(syncComponentFactoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideSyncComponentFactory create(
      Provider<SyncComponent.Factory> syncComponentFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationSyncModule_Companion_ProvideSyncComponentFactory(syncComponentFactoryProvider, sharedPreferencesProvider);
  }

  public static SyncComponent provideSyncComponent(SyncComponent.Factory syncComponentFactory,
      SharedPreferences sharedPreferences) {
    // A null component from the module makes checkNotNull throw a NullPointerException and does
    // not return.
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideSyncComponent(syncComponentFactory, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
