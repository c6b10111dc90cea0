/*
 * Builds TitleCellEditorTextViewModel instances from five injected providers. The constructor or
 * create() only stores the providers. Each get() asks every provider for a value, in the order the
 * view model's constructor takes them, and hands the values to newInstance, which calls that
 * constructor. The static newInstance can also be called directly with ready dependencies,
 * skipping the providers.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.usecase.StreamInterfaceCellColumnTypeConfigUseCase;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TitleCellEditorTextViewModel_Factory implements Factory<TitleCellEditorTextViewModel> {
  /**
   * Providers are stored unresolved and read only inside get(), so building the factory obtains no
   * dependency.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider;

  private final Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TitleCellEditorTextViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.streamInterfaceTableCellValueProvider = streamInterfaceTableCellValueProvider;
    this.streamInterfaceCellColumnTypeConfigProvider = streamInterfaceCellColumnTypeConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call asks all five providers for a value and constructs a new view model; if any provider
   * throws, the exception propagates and no view model is made.
   */
  @Override
  public TitleCellEditorTextViewModel get() {
    return newInstance(applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), streamInterfaceTableCellValueProvider.get(), streamInterfaceCellColumnTypeConfigProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor; the argument order must match the constructor's, and
   * because every Provider type here differs, a swapped pair fails at compile time.
   */
  public static TitleCellEditorTextViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueProvider,
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TitleCellEditorTextViewModel_Factory(applicationRepositoryProvider, rowUnitRepositoryProvider, streamInterfaceTableCellValueProvider, streamInterfaceCellColumnTypeConfigProvider, savedStateHandleProvider);
  }

  /**
   * Passes the arguments straight to the view model constructor with no null check, so a null
   * argument reaches that constructor unchanged.
   */
  public static TitleCellEditorTextViewModel newInstance(
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      StreamInterfaceTableCellValueUseCase streamInterfaceTableCellValueUseCase,
      StreamInterfaceCellColumnTypeConfigUseCase streamInterfaceCellColumnTypeConfigUseCase,
      SavedStateHandle savedStateHandle) {
    return new TitleCellEditorTextViewModel(applicationRepository, rowUnitRepository, streamInterfaceTableCellValueUseCase, streamInterfaceCellColumnTypeConfigUseCase, savedStateHandle);
  }
}
