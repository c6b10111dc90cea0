/*
 * Supplies MultiInlineCollaboratorInterfaceCellEditorViewModel to Dagger. It takes the same three
 * dependencies as the single collaborator editor: the collaborator info use case, the page data
 * source plugin factory and the SavedStateHandle. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the constructor directly. The component wires the
 * providers in through create. newInstance lets a caller build the view model from values it
 * already has.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiInlineCollaboratorInterfaceCellEditorViewModel_Factory implements Factory<MultiInlineCollaboratorInterfaceCellEditorViewModel> {
  private final Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MultiInlineCollaboratorInterfaceCellEditorViewModel_Factory(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCollaboratorInfoProvider = getCollaboratorInfoProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MultiInlineCollaboratorInterfaceCellEditorViewModel get() {
    // Arguments follow constructor order: use case, plugin factory, then state handle. Each call
    // yields a new view model. Whether the arguments are shared across calls depends on how their
    // providers are scoped.
    return newInstance(getCollaboratorInfoProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MultiInlineCollaboratorInterfaceCellEditorViewModel_Factory create(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MultiInlineCollaboratorInterfaceCellEditorViewModel_Factory(getCollaboratorInfoProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely. The caller supplies all three resolved dependencies in
   * constructor order.
   */
  public static MultiInlineCollaboratorInterfaceCellEditorViewModel newInstance(
      GetCollaboratorInfoUseCase getCollaboratorInfoUseCase,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new MultiInlineCollaboratorInterfaceCellEditorViewModel(getCollaboratorInfoUseCase, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
