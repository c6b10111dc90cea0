/*
 * Creates CellEditorPageElementRendererViewModel for Dagger from two providers: a column type
 * config use case and a saved state handle. get() reads both providers and passes the results to
 * newInstance, which calls the constructor. create stores the providers without resolving them.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.StreamInterfaceCellColumnTypeConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CellEditorPageElementRendererViewModel_Factory implements Factory<CellEditorPageElementRendererViewModel> {
  /**
   * A provider is held instead of the use case itself, so the provider's scope decides whether
   * separate view models share one use case instance.
   */
  private final Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CellEditorPageElementRendererViewModel_Factory(
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamInterfaceCellColumnTypeConfigProvider = streamInterfaceCellColumnTypeConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CellEditorPageElementRendererViewModel get() {
    // The use case provider is called before the saved state handle provider, so if it throws, the
    // handle is never requested.
    return newInstance(streamInterfaceCellColumnTypeConfigProvider.get(), savedStateHandleProvider.get());
  }

  public static CellEditorPageElementRendererViewModel_Factory create(
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CellEditorPageElementRendererViewModel_Factory(streamInterfaceCellColumnTypeConfigProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly with resolved dependencies; it forwards them in the same order, with no
   * checks of its own.
   */
  public static CellEditorPageElementRendererViewModel newInstance(
      StreamInterfaceCellColumnTypeConfigUseCase streamInterfaceCellColumnTypeConfig,
      SavedStateHandle savedStateHandle) {
    return new CellEditorPageElementRendererViewModel(streamInterfaceCellColumnTypeConfig, savedStateHandle);
  }
}
