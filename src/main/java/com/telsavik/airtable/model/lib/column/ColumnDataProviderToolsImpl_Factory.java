/*
 * Supplies ColumnDataProviderToolsImpl objects. Each get() call asks
 * columnDataProviderFactoryProvider for a ColumnDataProviderFactory and passes it to the
 * constructor via newInstance, so every call yields a new tools object.
 */
package com.telsavik.airtable.model.lib.column;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ColumnDataProviderToolsImpl_Factory implements Factory<ColumnDataProviderToolsImpl> {
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  public ColumnDataProviderToolsImpl_Factory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
  }

  @Override
  public ColumnDataProviderToolsImpl get() {
    return newInstance(columnDataProviderFactoryProvider.get());
  }

  public static ColumnDataProviderToolsImpl_Factory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    return new ColumnDataProviderToolsImpl_Factory(columnDataProviderFactoryProvider);
  }

  /**
   * Static path for callers that already hold a ColumnDataProviderFactory; it skips the provider
   * and calls the constructor directly.
   */
  public static ColumnDataProviderToolsImpl newInstance(
      ColumnDataProviderFactory columnDataProviderFactory) {
    return new ColumnDataProviderToolsImpl(columnDataProviderFactory);
  }
}
