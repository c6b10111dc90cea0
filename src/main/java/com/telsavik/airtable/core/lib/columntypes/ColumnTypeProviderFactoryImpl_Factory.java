/*
 * Builds ColumnTypeProviderFactoryImpl objects for Dagger from a provider of a map keyed by
 * ColumnType. Each get resolves the map and hands it to newInstance, which calls the constructor.
 * The map's values stay providers, so no BaseColumnTypeProvider is created in this factory.
 */
package com.telsavik.airtable.core.lib.columntypes;

import com.telsavik.airtable.model.lib.api.ColumnType;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ColumnTypeProviderFactoryImpl_Factory implements Factory<ColumnTypeProviderFactoryImpl> {
  /**
   * The map values are javax.inject providers, so building each column type provider is left to
   * whoever calls get on its entry.
   */
  private final Provider<Map<ColumnType, javax.inject.Provider<BaseColumnTypeProvider>>> typeProvidersProvider;

  public ColumnTypeProviderFactoryImpl_Factory(
      Provider<Map<ColumnType, javax.inject.Provider<BaseColumnTypeProvider>>> typeProvidersProvider) {
    this.typeProvidersProvider = typeProvidersProvider;
  }

  @Override
  public ColumnTypeProviderFactoryImpl get() {
    return newInstance(typeProvidersProvider.get());
  }

  public static ColumnTypeProviderFactoryImpl_Factory create(
      Provider<Map<ColumnType, javax.inject.Provider<BaseColumnTypeProvider>>> typeProvidersProvider) {
    return new ColumnTypeProviderFactoryImpl_Factory(typeProvidersProvider);
  }

  public static ColumnTypeProviderFactoryImpl newInstance(
      Map<ColumnType, javax.inject.Provider<BaseColumnTypeProvider>> typeProviders) {
    return new ColumnTypeProviderFactoryImpl(typeProviders);
  }
}
