/*
 * Builds RatingInterfaceCellEditorViewModel instances for dependency injection. Two providers are
 * stored when the factory is created. Each get call asks both providers for a value and passes the
 * values through newInstance to the constructor. create is the static way to build the factory.
 * Since nothing is cached, each get call returns a new view model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingInterfaceCellEditorViewModel_Factory implements Factory<RatingInterfaceCellEditorViewModel> {
  /**
   * Queried on each get call; supplies the first constructor argument.
   */
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  /**
   * Queried on each get call; supplies the second constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RatingInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RatingInterfaceCellEditorViewModel get() {
    // The arguments are passed in newInstance's parameter order: plugin factory, then saved state
    // handle.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static RatingInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RatingInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies.
   */
  public static RatingInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new RatingInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
