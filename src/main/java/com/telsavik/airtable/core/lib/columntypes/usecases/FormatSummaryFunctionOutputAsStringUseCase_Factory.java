/*
 * Creates FormatSummaryFunctionOutputAsStringUseCase objects for Dagger. The factory holds one
 * provider for a ColumnDataProviderFactory. Each get resolves that provider and passes the result
 * to newInstance, which constructs a new use case, so every get returns a distinct instance.
 */
package com.telsavik.airtable.core.lib.columntypes.usecases;

import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormatSummaryFunctionOutputAsStringUseCase_Factory implements Factory<FormatSummaryFunctionOutputAsStringUseCase> {
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  public FormatSummaryFunctionOutputAsStringUseCase_Factory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
  }

  /**
   * An exception thrown by the provider's get propagates out of this method, and no use case is
   * built.
   */
  @Override
  public FormatSummaryFunctionOutputAsStringUseCase get() {
    return newInstance(columnDataProviderFactoryProvider.get());
  }

  public static FormatSummaryFunctionOutputAsStringUseCase_Factory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    return new FormatSummaryFunctionOutputAsStringUseCase_Factory(columnDataProviderFactoryProvider);
  }

  public static FormatSummaryFunctionOutputAsStringUseCase newInstance(
      ColumnDataProviderFactory columnDataProviderFactory) {
    return new FormatSummaryFunctionOutputAsStringUseCase(columnDataProviderFactory);
  }
}
