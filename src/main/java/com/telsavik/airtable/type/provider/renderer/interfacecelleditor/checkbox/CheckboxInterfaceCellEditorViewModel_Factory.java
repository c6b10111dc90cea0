/*
 * Supplies CheckboxInterfaceCellEditorViewModel to Dagger. The factory holds one Provider for each
 * constructor argument, and each get() asks every provider for a value and passes the values to
 * newInstance, which calls the constructor directly. The component wires the providers in through
 * create, and newInstance builds the view model from values a caller already holds.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckboxInterfaceCellEditorViewModel_Factory implements Factory<CheckboxInterfaceCellEditorViewModel> {
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CheckboxInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckboxInterfaceCellEditorViewModel get() {
    // Providers are called on every get(), in the same order as the constructor's parameters, so a
    // new view model is built each time. Whether the plugin factory or the handle is shared
    // between calls depends on how those providers are scoped.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CheckboxInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckboxInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers entirely, so both arguments must already be resolved by the caller.
   */
  public static CheckboxInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new CheckboxInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
