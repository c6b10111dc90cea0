/*
 * Builds a ButtonInterfaceCellEditorViewModel for Dagger from four providers: a use case that logs
 * button clicks, a page data source plugin factory, a saved state handle and a kotlinx Json
 * instance. create stores the providers in a factory without resolving any of them. Each get call
 * reads all four providers and passes their values to newInstance, which calls the view model
 * constructor. Nothing is cached between calls.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;
import com.telsavik.airtable.usecases.LogCellButtonFieldClickCallbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ButtonInterfaceCellEditorViewModel_Factory implements Factory<ButtonInterfaceCellEditorViewModel> {
  /**
   * The field is named after the use case's role rather than its type. It is still the provider
   * for LogCellButtonFieldClickCallbackUseCase.
   */
  private final Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The Json instance is handed to the view model as is. Whatever configuration the provider
   * supplies is the one the view model gets.
   */
  private final Provider<Json> jsonProvider;

  public ButtonInterfaceCellEditorViewModel_Factory(
      Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Json> jsonProvider) {
    this.logCellButtonFieldClickCallbackProvider = logCellButtonFieldClickCallbackProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ButtonInterfaceCellEditorViewModel get() {
    // The four values are read in the constructor's parameter order. Each call constructs a new
    // view model, so callers wanting one shared instance must hold on to the result.
    return newInstance(logCellButtonFieldClickCallbackProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get(), jsonProvider.get());
  }

  public static ButtonInterfaceCellEditorViewModel_Factory create(
      Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Json> jsonProvider) {
    return new ButtonInterfaceCellEditorViewModel_Factory(logCellButtonFieldClickCallbackProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider, jsonProvider);
  }

  public static ButtonInterfaceCellEditorViewModel newInstance(
      LogCellButtonFieldClickCallbackUseCase logCellButtonFieldClickCallback,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle, Json json) {
    // Arguments pass through unchecked. Adding or reordering constructor parameters requires
    // matching changes here, in get, in create and in the stored providers.
    return new ButtonInterfaceCellEditorViewModel(logCellButtonFieldClickCallback, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle, json);
  }
}
