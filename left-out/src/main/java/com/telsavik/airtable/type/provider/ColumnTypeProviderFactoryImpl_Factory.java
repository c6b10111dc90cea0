/*
 * Builds ColumnTypeProviderFactoryImpl for Dagger by handing it a map from ColumnType to Provider
 * of BaseColumnTypeProvider. get() resolves the whole map, and newInstance calls the constructor
 * directly, with no null check.
 */
package com.telsavik.airtable.type.provider;

import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ColumnTypeProviderFactoryImpl_Factory implements Factory<ColumnTypeProviderFactoryImpl> {
  /**
   * The map's values remain Providers, so this factory creates no BaseColumnTypeProvider itself;
   * that is left to whatever calls them.
   */
  private final Provider<Map<ColumnType, Provider<BaseColumnTypeProvider>>> typeProvidersProvider;

  public ColumnTypeProviderFactoryImpl_Factory(
      Provider<Map<ColumnType, Provider<BaseColumnTypeProvider>>> typeProvidersProvider) {
    this.typeProvidersProvider = typeProvidersProvider;
  }

  @Override
  public ColumnTypeProviderFactoryImpl get() {
    return newInstance(typeProvidersProvider.get());
  }

  public static ColumnTypeProviderFactoryImpl_Factory create(
      Provider<Map<ColumnType, Provider<BaseColumnTypeProvider>>> typeProvidersProvider) {
    return new ColumnTypeProviderFactoryImpl_Factory(typeProvidersProvider);
  }

  public static ColumnTypeProviderFactoryImpl newInstance(
      Map<ColumnType, Provider<BaseColumnTypeProvider>> typeProviders) {
    return new ColumnTypeProviderFactoryImpl(typeProviders);
  }
}
