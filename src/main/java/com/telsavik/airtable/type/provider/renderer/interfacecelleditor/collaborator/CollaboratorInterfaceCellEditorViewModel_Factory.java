/*
 * Supplies CollaboratorInterfaceCellEditorViewModel to Dagger from three providers: the
 * collaborator info use case, the page data source plugin factory and the SavedStateHandle. Each
 * get() pulls one value from every provider and hands them to newInstance, which calls the
 * constructor directly. The component wires the providers in through create. newInstance lets a
 * caller build the view model from values it already holds.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollaboratorInterfaceCellEditorViewModel_Factory implements Factory<CollaboratorInterfaceCellEditorViewModel> {
  private final Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CollaboratorInterfaceCellEditorViewModel_Factory(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCollaboratorInfoProvider = getCollaboratorInfoProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollaboratorInterfaceCellEditorViewModel get() {
    // Arguments must stay in constructor order: use case, plugin factory, then state handle.
    // Swapping providers would not compile, because each has a distinct type. Each call builds a
    // new view model. Whether the arguments are shared between calls depends on how their
    // providers are scoped.
    return newInstance(getCollaboratorInfoProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CollaboratorInterfaceCellEditorViewModel_Factory create(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CollaboratorInterfaceCellEditorViewModel_Factory(getCollaboratorInfoProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers, so the caller must pass already-resolved instances of all three
   * dependencies in constructor order.
   */
  public static CollaboratorInterfaceCellEditorViewModel newInstance(
      GetCollaboratorInfoUseCase getCollaboratorInfoUseCase,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new CollaboratorInterfaceCellEditorViewModel(getCollaboratorInfoUseCase, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
