/*
 * Builds SingleCollaboratorCellEditorBottomSheetViewModel for Dagger from two dependencies, the
 * bottom-sheet data source plugin factory and a SavedStateHandle. create stores a provider for
 * each. get resolves both at call time and hands them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleCollaboratorCellEditorBottomSheetViewModel_Factory implements Factory<SingleCollaboratorCellEditorBottomSheetViewModel> {
  private final Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;

  /**
   * Under Hilt the SavedStateHandle is supplied per view model, so this provider yields the handle
   * for the view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SingleCollaboratorCellEditorBottomSheetViewModel_Factory(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider = interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SingleCollaboratorCellEditorBottomSheetViewModel get() {
    // Argument order must match the constructor: plugin factory first, then the saved state
    // handle. Swapping them would not compile, since the types differ.
    return newInstance(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SingleCollaboratorCellEditorBottomSheetViewModel_Factory create(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SingleCollaboratorCellEditorBottomSheetViewModel_Factory(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static SingleCollaboratorCellEditorBottomSheetViewModel newInstance(
      InterfaceCellEditorBottomSheetDataSourcePluginFactory interfaceCellEditorBottomSheetDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new SingleCollaboratorCellEditorBottomSheetViewModel(interfaceCellEditorBottomSheetDataSourcePluginFactory, savedStateHandle);
  }
}
