/*
 * Supplies a Table by resolving a ModelProvider on each get() and passing it to
 * LoggedInModule.Companion.provideTable.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Table;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideTableFactory implements Factory<Table> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideTableFactory(Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Table get() {
    return provideTable(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideTableFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideTableFactory(providerProvider);
  }

  /**
   * The result is returned unchecked; TableModule_Companion_ProvideTableDataManagerFactory takes a
   * Table of this type as its first input.
   */
  public static Table provideTable(ModelProvider provider) {
    return LoggedInModule.Companion.provideTable(provider);
  }
}
