/*
 * Builds MultiInlineLineTextInterfaceCellEditorViewModel instances for dependency injection. The
 * factory holds two providers. Each get call pulls a value from both of them and hands the values
 * to newInstance, which runs the view model's constructor. The static create method wraps the
 * providers in a new factory. The factory caches nothing itself, so every get call constructs a
 * new view model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiInlineLineTextInterfaceCellEditorViewModel_Factory implements Factory<MultiInlineLineTextInterfaceCellEditorViewModel> {
  /**
   * Read again on every get call; the value it returns becomes the first constructor argument.
   */
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  /**
   * Read again on every get call; the value it returns becomes the second constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MultiInlineLineTextInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MultiInlineLineTextInterfaceCellEditorViewModel get() {
    // The argument order must match newInstance's parameters: the plugin factory comes first and
    // the saved state handle second.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MultiInlineLineTextInterfaceCellEditorViewModel_Factory create(Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MultiInlineLineTextInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly with values the caller already has, without going through
   * providers.
   */
  public static MultiInlineLineTextInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    return new MultiInlineLineTextInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
