/*
 * Builds MultiSelectCellEditorBottomSheetContentViewModel instances for Dagger from three stored
 * Providers: the bottom sheet data source plugin factory, the premium feature check use case and
 * the cell value repository. create() only wraps the providers. Each get() resolves all three and
 * passes them to newInstance(), which calls the constructor. Callers that already hold the
 * dependencies can call newInstance() directly.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory;
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiSelectCellEditorBottomSheetContentViewModel_Factory implements Factory<MultiSelectCellEditorBottomSheetContentViewModel> {
  private final Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;

  /**
   * The field name omits "UseCase", but the provider yields a CheckPremiumFeatureUseCase, which
   * get() passes as the constructor's second argument.
   */
  private final Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  public MultiSelectCellEditorBottomSheetContentViewModel_Factory(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    this.interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider = interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;
    this.checkPremiumFeatureProvider = checkPremiumFeatureProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
  }

  @Override
  public MultiSelectCellEditorBottomSheetContentViewModel get() {
    return newInstance(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider.get(), checkPremiumFeatureProvider.get(), cellValueRepositoryProvider.get());
  }

  public static MultiSelectCellEditorBottomSheetContentViewModel_Factory create(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    return new MultiSelectCellEditorBottomSheetContentViewModel_Factory(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider, checkPremiumFeatureProvider, cellValueRepositoryProvider);
  }

  public static MultiSelectCellEditorBottomSheetContentViewModel newInstance(
      InterfaceCellEditorBottomSheetDataSourcePluginFactory interfaceCellEditorBottomSheetDataSourcePluginFactory,
      CheckPremiumFeatureUseCase checkPremiumFeatureUseCase, CellValueRepository cellValueRepository) {
    return new MultiSelectCellEditorBottomSheetContentViewModel(interfaceCellEditorBottomSheetDataSourcePluginFactory, checkPremiumFeatureUseCase, cellValueRepository);
  }
}
