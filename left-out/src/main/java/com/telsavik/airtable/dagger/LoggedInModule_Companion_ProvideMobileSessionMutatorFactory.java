/*
 * Supplies a MobileSessionMutator derived from a ModelProvider: get() fetches the provider through
 * the stored Provider, calls LoggedInModule.Companion.provideMobileSessionMutator and rejects a
 * null result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.MobileSessionMutator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideMobileSessionMutatorFactory implements Factory<MobileSessionMutator> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideMobileSessionMutatorFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MobileSessionMutator get() {
    return provideMobileSessionMutator(providerProvider.get());
  }

  /**
   * Static entry point that wraps the Provider without calling it, so nothing is resolved until
   * get() runs.
   */
  public static LoggedInModule_Companion_ProvideMobileSessionMutatorFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideMobileSessionMutatorFactory(providerProvider);
  }

  /**
   * Can be called directly with an already resolved ModelProvider; a null return from the module
   * becomes a NullPointerException with the message below.
   */
  public static MobileSessionMutator provideMobileSessionMutator(ModelProvider provider) {
    return Preconditions.checkNotNull(LoggedInModule.Companion.provideMobileSessionMutator(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
