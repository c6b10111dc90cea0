/*
 * Supplies an ApplicationMutator: each get() asks the stored Provider for a ModelProvider and
 * routes it through LoggedInModule.Companion.provideApplicationMutator.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.ApplicationMutator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideApplicationMutatorFactory implements Factory<ApplicationMutator> {
  /**
   * Kept as a Provider rather than a ModelProvider, so the lookup happens on every get() and not
   * once at construction.
   */
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideApplicationMutatorFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ApplicationMutator get() {
    return provideApplicationMutator(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideApplicationMutatorFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideApplicationMutatorFactory(providerProvider);
  }

  /**
   * The result is passed on unchecked, so a null from the module would reach the caller.
   */
  public static ApplicationMutator provideApplicationMutator(ModelProvider provider) {
    return LoggedInModule.Companion.provideApplicationMutator(provider);
  }
}
