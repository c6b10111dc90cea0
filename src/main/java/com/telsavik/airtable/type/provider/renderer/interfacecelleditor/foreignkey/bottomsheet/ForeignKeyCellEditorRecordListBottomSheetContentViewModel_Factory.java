/*
 * Builds the record list bottom sheet view model from three providers: a display data use case, a
 * bottom sheet data source plugin factory and a cell value repository. The providers sit in final
 * fields and are resolved only when get runs. get passes one value from each provider to
 * newInstance, which calls the view model constructor. create wraps the providers in a factory
 * without resolving them. The factory holds no other state, so it can be reused for many requests.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

import com.telsavik.airtable.interfaces.usecase.StreamForeignKeyInterfaceCellEditorDisplayDataUseCase;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForeignKeyCellEditorRecordListBottomSheetContentViewModel_Factory implements Factory<ForeignKeyCellEditorRecordListBottomSheetContentViewModel> {
  /**
   * Holding providers instead of values puts off resolving the use case and repository until a
   * view model is actually built.
   */
  private final Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataProvider;

  private final Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  public ForeignKeyCellEditorRecordListBottomSheetContentViewModel_Factory(
      Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataProvider,
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    this.streamForeignKeyInterfaceCellEditorDisplayDataProvider = streamForeignKeyInterfaceCellEditorDisplayDataProvider;
    this.interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider = interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
  }

  @Override
  public ForeignKeyCellEditorRecordListBottomSheetContentViewModel get() {
    // Every call resolves each provider again and constructs a new view model. Whether the
    // dependencies are shared is left to each provider's scope.
    return newInstance(streamForeignKeyInterfaceCellEditorDisplayDataProvider.get(), interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider.get(), cellValueRepositoryProvider.get());
  }

  public static ForeignKeyCellEditorRecordListBottomSheetContentViewModel_Factory create(
      Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataProvider,
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    return new ForeignKeyCellEditorRecordListBottomSheetContentViewModel_Factory(streamForeignKeyInterfaceCellEditorDisplayDataProvider, interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider, cellValueRepositoryProvider);
  }

  /**
   * Values pass by position, so the parameter order must follow the view model constructor: the
   * use case first, then the plugin factory, then the repository.
   */
  public static ForeignKeyCellEditorRecordListBottomSheetContentViewModel newInstance(
      StreamForeignKeyInterfaceCellEditorDisplayDataUseCase streamForeignKeyInterfaceCellEditorDisplayDataUseCase,
      InterfaceCellEditorBottomSheetDataSourcePluginFactory interfaceCellEditorBottomSheetDataSourcePluginFactory,
      CellValueRepository cellValueRepository) {
    return new ForeignKeyCellEditorRecordListBottomSheetContentViewModel(streamForeignKeyInterfaceCellEditorDisplayDataUseCase, interfaceCellEditorBottomSheetDataSourcePluginFactory, cellValueRepository);
  }
}
