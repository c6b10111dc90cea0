/*
 * Builds the add-new-record bottom sheet view model by holding three providers and resolving them
 * only when an instance is requested. get pulls one value from each provider and hands them to
 * newInstance, which calls the view model constructor. create only wraps the providers in a new
 * factory. The factory keeps no state beyond its three final provider fields, so one factory can
 * serve many requests.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_Factory implements Factory<ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel> {
  /**
   * Providers are stored instead of their values, so no dependency is resolved until get runs.
   */
  private final Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_Factory(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider = interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel get() {
    // Each call asks every provider again and returns a new view model. Whether the dependencies
    // themselves are shared depends on how each provider is scoped.
    return newInstance(interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider.get(), tableRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_Factory create(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_Factory(interfacesCellEditorBottomSheetDataSourcePluginFactoryProvider, tableRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Arguments pass straight through by position, so their order must match the view model
   * constructor. Callers that already hold the dependencies can use this without any providers.
   */
  public static ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel newInstance(
      InterfaceCellEditorBottomSheetDataSourcePluginFactory interfacesCellEditorBottomSheetDataSourcePluginFactory,
      TableRepository tableRepository, SavedStateHandle savedStateHandle) {
    return new ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel(interfacesCellEditorBottomSheetDataSourcePluginFactory, tableRepository, savedStateHandle);
  }
}
