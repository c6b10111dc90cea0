/*
 * Builds ForeignInlineKeyInterfaceCellEditorViewModel instances for Dagger from four providers:
 * the foreign key display data use case, the page data source plugin factory, the cell value
 * repository and the saved state handle. The constructor and create() only store the providers.
 * get() resolves all four and forwards them through newInstance to the view model constructor.
 * get(), newInstance and the view model constructor take the four dependencies in the same order.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.StreamForeignKeyInterfaceCellEditorDisplayDataUseCase;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForeignInlineKeyInterfaceCellEditorViewModel_Factory implements Factory<ForeignInlineKeyInterfaceCellEditorViewModel> {
  /**
   * The fields hold providers rather than values, so every get() call asks each provider again.
   */
  private final Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ForeignInlineKeyInterfaceCellEditorViewModel_Factory(
      Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider = streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForeignInlineKeyInterfaceCellEditorViewModel get() {
    // Resolves all four providers in field order, then constructs a new view model. If any
    // provider throws, the providers after it are not asked and no view model is built.
    return newInstance(streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), cellValueRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor that stores the four providers and resolves none of them.
   */
  public static ForeignInlineKeyInterfaceCellEditorViewModel_Factory create(
      Provider<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForeignInlineKeyInterfaceCellEditorViewModel_Factory(streamForeignKeyInterfaceCellEditorDisplayDataUseCaseProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, cellValueRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the view model constructor directly,
   * with no provider involved. The date editor's factory has the same shape but only two
   * dependencies.
   */
  public static ForeignInlineKeyInterfaceCellEditorViewModel newInstance(
      StreamForeignKeyInterfaceCellEditorDisplayDataUseCase streamForeignKeyInterfaceCellEditorDisplayDataUseCase,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      CellValueRepository cellValueRepository, SavedStateHandle savedStateHandle) {
    return new ForeignInlineKeyInterfaceCellEditorViewModel(streamForeignKeyInterfaceCellEditorDisplayDataUseCase, interfaceCellEditorPageDataSourcePluginFactory, cellValueRepository, savedStateHandle);
  }
}
