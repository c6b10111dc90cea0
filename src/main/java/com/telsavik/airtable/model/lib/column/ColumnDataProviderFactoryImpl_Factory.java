/*
 * Builds ColumnDataProviderFactoryImpl objects for Dagger. get() pulls the current map from
 * providersProvider and hands it to the constructor through newInstance, while create() only wraps
 * the provider for later use. Every get() call makes a new object.
 */
package com.telsavik.airtable.model.lib.column;

import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ColumnDataProviderFactoryImpl_Factory implements Factory<ColumnDataProviderFactoryImpl> {
  /**
   * The map values are javax.inject providers, so the built factory receives suppliers keyed by
   * column type rather than ready-made ColumnDataProvider instances.
   */
  private final Provider<Map<ColumnType, javax.inject.Provider<ColumnDataProvider<?>>>> providersProvider;

  public ColumnDataProviderFactoryImpl_Factory(
      Provider<Map<ColumnType, javax.inject.Provider<ColumnDataProvider<?>>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ColumnDataProviderFactoryImpl get() {
    return newInstance(providersProvider.get());
  }

  public static ColumnDataProviderFactoryImpl_Factory create(
      Provider<Map<ColumnType, javax.inject.Provider<ColumnDataProvider<?>>>> providersProvider) {
    return new ColumnDataProviderFactoryImpl_Factory(providersProvider);
  }

  public static ColumnDataProviderFactoryImpl newInstance(
      Map<ColumnType, javax.inject.Provider<ColumnDataProvider<?>>> providers) {
    return new ColumnDataProviderFactoryImpl(providers);
  }
}
