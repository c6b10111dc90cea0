/*
 * Builds MultiInlineSelectInterfaceCellEditorViewModel instances for Dagger from three injected
 * Providers. Dagger hands the providers to create(), which only stores them. Each later get() call
 * pulls one value from each provider and passes them to newInstance(), which calls the view model
 * constructor. newInstance() can also be called directly with ready values, without any providers.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiInlineSelectInterfaceCellEditorViewModel_Factory implements Factory<MultiInlineSelectInterfaceCellEditorViewModel> {
  /**
   * Stored unresolved: no provider is queried until get() runs, so building this factory never
   * builds its dependencies.
   */
  private final Provider<SelectColumnDataProvider> selectColumnDataProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MultiInlineSelectInterfaceCellEditorViewModel_Factory(
      Provider<SelectColumnDataProvider> selectColumnDataProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.selectColumnDataProvider = selectColumnDataProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MultiInlineSelectInterfaceCellEditorViewModel get() {
    return newInstance(selectColumnDataProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MultiInlineSelectInterfaceCellEditorViewModel_Factory create(
      Provider<SelectColumnDataProvider> selectColumnDataProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MultiInlineSelectInterfaceCellEditorViewModel_Factory(selectColumnDataProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static MultiInlineSelectInterfaceCellEditorViewModel newInstance(
      SelectColumnDataProvider selectColumnDataProvider,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new MultiInlineSelectInterfaceCellEditorViewModel(selectColumnDataProvider, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
