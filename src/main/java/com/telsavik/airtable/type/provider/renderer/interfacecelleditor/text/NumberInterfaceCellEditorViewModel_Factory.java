/*
 * Builds NumberInterfaceCellEditorViewModel for Dagger from three providers: the
 * NumberColumnTypeProvider, the page data-source plugin factory and the SavedStateHandle. The
 * constructor and create() only store the providers. Each get() asks all three for a value, in
 * that order, and hands them to newInstance, which passes them to the view model's constructor in
 * the same order.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.NumberColumnTypeProvider;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NumberInterfaceCellEditorViewModel_Factory implements Factory<NumberInterfaceCellEditorViewModel> {
  private final Provider<NumberColumnTypeProvider> numberColumnTypeProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NumberInterfaceCellEditorViewModel_Factory(
      Provider<NumberColumnTypeProvider> numberColumnTypeProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.numberColumnTypeProvider = numberColumnTypeProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NumberInterfaceCellEditorViewModel get() {
    // Every call builds a new view model. If the constructor gains or reorders a parameter, this
    // call, create(), the constructor and newInstance must all change with it.
    return newInstance(numberColumnTypeProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same as the public constructor. It resolves none of the three providers.
   */
  public static NumberInterfaceCellEditorViewModel_Factory create(
      Provider<NumberColumnTypeProvider> numberColumnTypeProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NumberInterfaceCellEditorViewModel_Factory(numberColumnTypeProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds the column type provider, the plugin factory and the
   * saved state can build the view model directly, without providers.
   */
  public static NumberInterfaceCellEditorViewModel newInstance(
      NumberColumnTypeProvider numberColumnTypeProvider,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new NumberInterfaceCellEditorViewModel(numberColumnTypeProvider, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
