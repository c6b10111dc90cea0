/*
 * Builds DateInterfaceCellEditorViewModel instances for Dagger from two providers, one for the
 * page data source plugin factory and one for the saved state handle. The constructor and create()
 * only store the providers. get() resolves both and passes them through newInstance to the view
 * model constructor.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateInterfaceCellEditorViewModel_Factory implements Factory<DateInterfaceCellEditorViewModel> {
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DateInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DateInterfaceCellEditorViewModel get() {
    // Arguments are resolved left to right, plugin factory first and saved state second. Each call
    // constructs a new view model, and a provider that throws stops the call before any view model
    // exists.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor that also resolves neither provider.
   */
  public static DateInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DateInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both dependencies can build the
   * view model directly.
   */
  public static DateInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new DateInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
