/*
 * Builds MultiCollaboratorCellEditorBottomSheetViewModel for Dagger from one dependency, the
 * bottom-sheet data source plugin factory. create wraps a provider of that dependency in a
 * factory. get asks the provider for its value and passes it to newInstance, which calls the view
 * model's constructor. Only the provider is stored, so the dependency is resolved at each get call
 * rather than when the factory is built.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiCollaboratorCellEditorBottomSheetViewModel_Factory implements Factory<MultiCollaboratorCellEditorBottomSheetViewModel> {
  /**
   * Kept as a provider so that the lookup waits until get runs.
   */
  private final Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;

  public MultiCollaboratorCellEditorBottomSheetViewModel_Factory(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider) {
    this.interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider = interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider;
  }

  @Override
  public MultiCollaboratorCellEditorBottomSheetViewModel get() {
    // Each call builds a new view model, but whether the plugin factory is shared between calls
    // depends on how its provider is bound.
    return newInstance(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider.get());
  }

  public static MultiCollaboratorCellEditorBottomSheetViewModel_Factory create(
      Provider<InterfaceCellEditorBottomSheetDataSourcePluginFactory> interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider) {
    return new MultiCollaboratorCellEditorBottomSheetViewModel_Factory(interfaceCellEditorBottomSheetDataSourcePluginFactoryProvider);
  }

  public static MultiCollaboratorCellEditorBottomSheetViewModel newInstance(
      InterfaceCellEditorBottomSheetDataSourcePluginFactory interfaceCellEditorBottomSheetDataSourcePluginFactory) {
    return new MultiCollaboratorCellEditorBottomSheetViewModel(interfaceCellEditorBottomSheetDataSourcePluginFactory);
  }
}
