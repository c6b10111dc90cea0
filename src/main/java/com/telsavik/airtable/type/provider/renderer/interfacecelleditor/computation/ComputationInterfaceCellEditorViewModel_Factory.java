/*
 * Builds ComputationInterfaceCellEditorViewModel for Dagger from three dependencies: a column type
 * provider factory, a page data source plugin factory and a SavedStateHandle. The factory stores
 * only providers, set once by the constructor or by create. Each get resolves all three at that
 * moment and passes them to newInstance, which forwards them to the view model's constructor in
 * the same order. Code that already holds the three values can call newInstance directly.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComputationInterfaceCellEditorViewModel_Factory implements Factory<ComputationInterfaceCellEditorViewModel> {
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  /**
   * Under Hilt this yields the handle belonging to the view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ComputationInterfaceCellEditorViewModel_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ComputationInterfaceCellEditorViewModel get() {
    // Java evaluates the arguments left to right: the column type provider factory, then the page
    // plugin factory, then the saved state handle. If one provider throws, no view model is built
    // and the later providers are not asked.
    return newInstance(columnTypeProviderFactoryProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ComputationInterfaceCellEditorViewModel_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ComputationInterfaceCellEditorViewModel_Factory(columnTypeProviderFactoryProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static ComputationInterfaceCellEditorViewModel newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new ComputationInterfaceCellEditorViewModel(columnTypeProviderFactory, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
