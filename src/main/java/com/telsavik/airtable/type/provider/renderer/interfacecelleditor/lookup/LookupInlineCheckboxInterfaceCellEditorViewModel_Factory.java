/*
 * Builds LookupInlineCheckboxInterfaceCellEditorViewModel instances for Dagger from two providers,
 * a page data source plugin factory and a SavedStateHandle. get reads both providers and hands the
 * values to newInstance, which calls the view model constructor in that order. A new view model
 * results from every get call.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LookupInlineCheckboxInterfaceCellEditorViewModel_Factory implements Factory<LookupInlineCheckboxInterfaceCellEditorViewModel> {
  /**
   * Stored as providers rather than values, so each get call sees whatever the provider supplies
   * at that moment.
   */
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LookupInlineCheckboxInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LookupInlineCheckboxInterfaceCellEditorViewModel get() {
    // The plugin factory comes first, matching newInstance and the view model constructor.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LookupInlineCheckboxInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // A fresh factory wraps the given providers on every call.
    return new LookupInlineCheckboxInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static LookupInlineCheckboxInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    // Lets callers that already hold both dependencies build the view model without providers.
    return new LookupInlineCheckboxInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
