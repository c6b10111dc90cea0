/*
 * Builds a MultiInlineAttachmentsInterfaceCellEditorViewModel for Dagger from three providers: an
 * application repository, a page data source plugin factory and a saved state handle. create wraps
 * the providers in a factory. Each later get call asks every provider for its value and hands the
 * three values to newInstance, which calls the view model constructor. Only the providers are
 * stored, so no dependency is resolved until get runs.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiInlineAttachmentsInterfaceCellEditorViewModel_Factory implements Factory<MultiInlineAttachmentsInterfaceCellEditorViewModel> {
  /**
   * Kept as a provider rather than a value, so the repository is looked up inside get, once for
   * each view model built.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MultiInlineAttachmentsInterfaceCellEditorViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.interfaceCellEditorPageDataSourcePluginFactoryProvider = interfaceCellEditorPageDataSourcePluginFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MultiInlineAttachmentsInterfaceCellEditorViewModel get() {
    // Providers are read in the constructor's parameter order. Each call constructs a new view
    // model, so two get calls yield two distinct instances.
    return newInstance(applicationRepositoryProvider.get(), interfaceCellEditorPageDataSourcePluginFactoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MultiInlineAttachmentsInterfaceCellEditorViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<InterfaceCellEditorPageDataSourcePluginFactory> interfaceCellEditorPageDataSourcePluginFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MultiInlineAttachmentsInterfaceCellEditorViewModel_Factory(applicationRepositoryProvider, interfaceCellEditorPageDataSourcePluginFactoryProvider, savedStateHandleProvider);
  }

  public static MultiInlineAttachmentsInterfaceCellEditorViewModel newInstance(
      ApplicationRepository applicationRepository,
      InterfaceCellEditorPageDataSourcePluginFactory interfaceCellEditorPageDataSourcePluginFactory,
      SavedStateHandle savedStateHandle) {
    // Arguments pass straight to the constructor with no checks here. Changing the constructor's
    // parameters means changing this call and get together.
    return new MultiInlineAttachmentsInterfaceCellEditorViewModel(applicationRepository, interfaceCellEditorPageDataSourcePluginFactory, savedStateHandle);
  }
}
