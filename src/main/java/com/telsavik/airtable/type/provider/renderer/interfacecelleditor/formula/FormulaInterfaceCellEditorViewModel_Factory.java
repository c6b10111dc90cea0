/*
 * Builds FormulaInterfaceCellEditorViewModel instances for Dagger from three providers, pulling
 * one value from each whenever a view model is needed. The constructor or create stores the
 * providers, get asks each for its current value, and newInstance passes those values to the view
 * model constructor in that same order. Nothing is cached, so every get call yields a new view
 * model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormulaInterfaceCellEditorViewModel_Factory implements Factory<FormulaInterfaceCellEditorViewModel> {
  /**
   * The providers are kept rather than resolved up front, so each get call asks them again and
   * their own scoping decides whether dependencies are shared between view models.
   */
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider;

  public FormulaInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFormulaOutputResultTypeProvider = getFormulaOutputResultTypeProvider;
  }

  @Override
  public FormulaInterfaceCellEditorViewModel get() {
    // Provider order here mirrors newInstance's parameters (plugin factory, saved state handle,
    // formula result type use case), and all three providers are read before the view model is
    // constructed.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get(), getFormulaOutputResultTypeProvider.get());
  }

  public static FormulaInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider) {
    // Returns a new factory wrapping the given providers on every call; no factory is reused.
    return new FormulaInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider, getFormulaOutputResultTypeProvider);
  }

  public static FormulaInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle,
      GetFormulaOutputResultTypeProviderUseCase getFormulaOutputResultTypeProviderUseCase) {
    // Static, so a caller that already holds the three dependencies can build the view model
    // directly without going through providers.
    return new FormulaInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle, getFormulaOutputResultTypeProviderUseCase);
  }
}
