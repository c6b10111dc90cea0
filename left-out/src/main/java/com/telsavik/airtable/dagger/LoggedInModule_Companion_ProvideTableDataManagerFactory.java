/*
 * Supplies a TableDataManager taken from a ModelProvider through
 * LoggedInModule.Companion.provideTableDataManager. This path needs only the ModelProvider, unlike
 * TableModule_Companion_ProvideTableDataManagerFactory, which builds one from four dependencies.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.TableDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideTableDataManagerFactory implements Factory<TableDataManager> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideTableDataManagerFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public TableDataManager get() {
    return provideTableDataManager(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideTableDataManagerFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideTableDataManagerFactory(providerProvider);
  }

  /**
   * No null check is applied, so the module's return value goes straight to the caller.
   */
  public static TableDataManager provideTableDataManager(ModelProvider provider) {
    return LoggedInModule.Companion.provideTableDataManager(provider);
  }
}
