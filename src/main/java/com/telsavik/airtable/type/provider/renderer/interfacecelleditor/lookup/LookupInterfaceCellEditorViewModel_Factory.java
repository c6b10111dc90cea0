/*
 * Builds LookupInterfaceCellEditorViewModel instances for Dagger from three providers: the lookup
 * result type use case, the page data source plugin factory and a SavedStateHandle. get reads all
 * three and passes them to newInstance, which calls the view model constructor in that order. Each
 * get call produces a new view model, and create always returns a new factory.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LookupInterfaceCellEditorViewModel_Factory implements Factory<LookupInterfaceCellEditorViewModel> {
  /**
   * Providers are held instead of values, so each get call asks them again and their scoping
   * decides what is shared.
   */
  private final Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LookupInterfaceCellEditorViewModel_Factory(
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.resolveLookupResultTypeProvider = resolveLookupResultTypeProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LookupInterfaceCellEditorViewModel get() {
    // The lookup result type use case comes first here, unlike the formula factory where the
    // plugin factory leads; the order follows this view model's constructor.
    return newInstance(resolveLookupResultTypeProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LookupInterfaceCellEditorViewModel_Factory create(
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps the given providers in a new factory on every call.
    return new LookupInterfaceCellEditorViewModel_Factory(resolveLookupResultTypeProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static LookupInterfaceCellEditorViewModel newInstance(
      ResolveLookupResultTypeUseCase resolveLookupResultTypeUseCase,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    // Static, so the view model can be built directly when all three dependencies are already at
    // hand.
    return new LookupInterfaceCellEditorViewModel(resolveLookupResultTypeUseCase, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
