/*
 * Supplies GetFormulaOutputResultTypeProviderUseCase instances from a single
 * ColumnTypeProviderFactory provider, which is resolved again on each get call.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFormulaOutputResultTypeProviderUseCase_Factory implements Factory<GetFormulaOutputResultTypeProviderUseCase> {
  /**
   * This has the same provider type as in BuildCoverImageStateUseCase_Factory, so one
   * ColumnTypeProviderFactory binding can serve both use cases.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public GetFormulaOutputResultTypeProviderUseCase_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public GetFormulaOutputResultTypeProviderUseCase get() {
    return newInstance(columnTypeProviderFactoryProvider.get());
  }

  public static GetFormulaOutputResultTypeProviderUseCase_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new GetFormulaOutputResultTypeProviderUseCase_Factory(columnTypeProviderFactoryProvider);
  }

  /**
   * This is the construction path used by get. No argument is checked here before it reaches the
   * use case constructor.
   */
  public static GetFormulaOutputResultTypeProviderUseCase newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    return new GetFormulaOutputResultTypeProviderUseCase(columnTypeProviderFactory);
  }
}
