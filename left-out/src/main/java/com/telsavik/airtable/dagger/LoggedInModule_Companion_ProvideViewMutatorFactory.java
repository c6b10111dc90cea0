/*
 * Supplies an AirtableViewMutator: get() resolves a ModelProvider through the stored Provider and
 * forwards it to LoggedInModule.Companion.provideViewMutator, returning the result without a null
 * check.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableViewMutator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideViewMutatorFactory implements Factory<AirtableViewMutator> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideViewMutatorFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AirtableViewMutator get() {
    return provideViewMutator(providerProvider.get());
  }

  /**
   * Builds a factory around the Provider only; the ModelProvider is not requested until get()
   * runs.
   */
  public static LoggedInModule_Companion_ProvideViewMutatorFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideViewMutatorFactory(providerProvider);
  }

  public static AirtableViewMutator provideViewMutator(ModelProvider provider) {
    return LoggedInModule.Companion.provideViewMutator(provider);
  }
}
