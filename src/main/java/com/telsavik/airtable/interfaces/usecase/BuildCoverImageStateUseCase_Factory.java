/*
 * Supplies BuildCoverImageStateUseCase instances by resolving one ColumnTypeProviderFactory
 * provider on every get call and handing the result to the use case constructor through
 * newInstance.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildCoverImageStateUseCase_Factory implements Factory<BuildCoverImageStateUseCase> {
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public BuildCoverImageStateUseCase_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BuildCoverImageStateUseCase get() {
    // The provider is asked again on each call, so whether instances share one
    // ColumnTypeProviderFactory depends on how that provider is bound, not on this class.
    return newInstance(columnTypeProviderFactoryProvider.get());
  }

  public static BuildCoverImageStateUseCase_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new BuildCoverImageStateUseCase_Factory(columnTypeProviderFactoryProvider);
  }

  public static BuildCoverImageStateUseCase newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    return new BuildCoverImageStateUseCase(columnTypeProviderFactory);
  }
}
