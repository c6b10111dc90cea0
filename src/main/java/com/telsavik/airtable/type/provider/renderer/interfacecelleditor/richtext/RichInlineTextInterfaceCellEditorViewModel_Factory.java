/*
 * Builds RichInlineTextInterfaceCellEditorViewModel instances for dependency injection from three
 * providers: the plugin factory, the exception logger and the saved state handle. Each get call
 * reads every provider once and passes the three values through newInstance to the constructor.
 * create wraps the providers in a new factory. The factory keeps no instance, so every get call
 * yields a fresh view model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RichInlineTextInterfaceCellEditorViewModel_Factory implements Factory<RichInlineTextInterfaceCellEditorViewModel> {
  /**
   * Read on each get call; its value is the first constructor argument.
   */
  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  /**
   * Read on each get call; its value is the second constructor argument. It sits between the other
   * two, unlike the two-provider factories.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Read on each get call; its value is the last constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RichInlineTextInterfaceCellEditorViewModel_Factory(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RichInlineTextInterfaceCellEditorViewModel get() {
    // The provider order must match newInstance's parameters: plugin factory, exception logger,
    // saved state handle. Swapping two arguments of different types would not compile, but adding
    // a parameter requires updating this call.
    return newInstance(interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), exceptionLoggerProvider.get(), savedStateHandleProvider.get());
  }

  public static RichInlineTextInterfaceCellEditorViewModel_Factory create(
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RichInlineTextInterfaceCellEditorViewModel_Factory(interfaceCellEditorPageDataSourcePluginFactoryProvider, exceptionLoggerProvider, savedStateHandleProvider);
  }

  public static RichInlineTextInterfaceCellEditorViewModel newInstance(
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      ExceptionLogger exceptionLogger, SavedStateHandle savedStateHandle) {
    // Calls the constructor directly, for callers that already hold all three dependencies.
    return new RichInlineTextInterfaceCellEditorViewModel(interfaceCellEditorPageDataSourcePluginFactory, exceptionLogger, savedStateHandle);
  }
}
