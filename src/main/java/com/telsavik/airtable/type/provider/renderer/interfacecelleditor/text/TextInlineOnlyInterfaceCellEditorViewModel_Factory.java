/*
 * Builds TextInlineOnlyInterfaceCellEditorViewModel for Dagger from two providers, one for the
 * page data-source plugin factory and one for the SavedStateHandle. The constructor and create()
 * only store the providers, so nothing is resolved until get() runs. Each get() asks both
 * providers for a value and passes them to newInstance, which calls the view model's constructor.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextInlineOnlyInterfaceCellEditorViewModel_Factory implements Factory<TextInlineOnlyInterfaceCellEditorViewModel> {
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TextInlineOnlyInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call builds a new view model. The providers are read in the same order as the
   * constructor's parameters.
   */
  @Override
  public TextInlineOnlyInterfaceCellEditorViewModel get() {
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same as calling the public constructor. It only stores the two providers.
   */
  public static TextInlineOnlyInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TextInlineOnlyInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without a
   * factory instance or providers.
   */
  public static TextInlineOnlyInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new TextInlineOnlyInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
