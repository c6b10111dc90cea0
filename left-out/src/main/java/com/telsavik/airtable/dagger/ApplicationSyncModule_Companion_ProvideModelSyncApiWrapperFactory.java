/*
 * Supplies a ModelSyncApiWrapper by asking its provider for a SyncComponent and passing it to
 * ApplicationSyncModule.Companion.provideModelSyncApiWrapper. The wrapper is reached only through
 * that component, so this class needs a working SyncComponent provider before get() can succeed.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideModelSyncApiWrapperFactory implements Factory<ModelSyncApiWrapper> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideModelSyncApiWrapperFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public ModelSyncApiWrapper get() {
    // Each call fetches the component anew. A null wrapper from the module stops in checkNotNull
    // with a NullPointerException.
    return provideModelSyncApiWrapper(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideModelSyncApiWrapperFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideModelSyncApiWrapperFactory(syncComponentProvider);
  }

  public static ModelSyncApiWrapper provideModelSyncApiWrapper(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideModelSyncApiWrapper(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
