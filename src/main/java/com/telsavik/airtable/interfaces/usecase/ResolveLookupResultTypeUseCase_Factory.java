/*
 * Supplies ResolveLookupResultTypeUseCase instances from providers of a ColumnTypeProviderFactory,
 * a ColumnDataProviderFactory and a FeatureFlagDataProvider. The providers are only stored at
 * construction; each get resolves all three and passes them, in that order, to newInstance. The
 * resulting use case can in turn feed ShouldFlattenCellValueUseCaseImpl_Factory. When that factory
 * is wired to this one, each of its get calls also triggers a fresh build here.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResolveLookupResultTypeUseCase_Factory implements Factory<ResolveLookupResultTypeUseCase> {
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  /**
   * Holds a Provider of FeatureFlagDataProvider, not the data provider itself; get calls its get
   * to obtain one.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public ResolveLookupResultTypeUseCase_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public ResolveLookupResultTypeUseCase get() {
    return newInstance(columnTypeProviderFactoryProvider.get(), columnDataProviderFactoryProvider.get(), featureFlagDataProvider.get());
  }

  public static ResolveLookupResultTypeUseCase_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new ResolveLookupResultTypeUseCase_Factory(columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, featureFlagDataProvider);
  }

  public static ResolveLookupResultTypeUseCase newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ColumnDataProviderFactory columnDataProviderFactory,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new ResolveLookupResultTypeUseCase(columnTypeProviderFactory, columnDataProviderFactory, featureFlagDataProvider);
  }
}
