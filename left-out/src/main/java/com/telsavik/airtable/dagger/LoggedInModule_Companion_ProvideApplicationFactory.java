/*
 * Supplies an Application object to the dependency graph. Each get() looks up a ModelProvider
 * through the injected Provider and passes it to LoggedInModule.Companion.provideApplication.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideApplicationFactory implements Factory<Application> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideApplicationFactory(Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Application get() {
    return provideApplication(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideApplicationFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideApplicationFactory(providerProvider);
  }

  /**
   * Returns the module's result as is, with no Preconditions.checkNotNull wrapper, unlike the
   * factories in this package that guard against a null result.
   */
  public static Application provideApplication(ModelProvider provider) {
    return LoggedInModule.Companion.provideApplication(provider);
  }
}
