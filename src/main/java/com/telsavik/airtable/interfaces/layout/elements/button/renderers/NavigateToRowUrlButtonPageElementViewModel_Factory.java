/*
 * Builds NavigateToRowUrlButtonPageElementViewModel instances for Dagger from two providers, one
 * for the cell value streaming use case and one for the URL resolving use case. get() pulls one of
 * each, the streaming use case first, and newInstance hands them to the view model constructor in
 * that order.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.usecases.ResolveCellValueURLUseCase;
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigateToRowUrlButtonPageElementViewModel_Factory implements Factory<NavigateToRowUrlButtonPageElementViewModel> {
  private final Provider<StreamInterfaceTableCellValueUseCase> streamCellValueProvider;

  private final Provider<ResolveCellValueURLUseCase> resolveCellValueToStringValueProvider;

  public NavigateToRowUrlButtonPageElementViewModel_Factory(
      Provider<StreamInterfaceTableCellValueUseCase> streamCellValueProvider,
      Provider<ResolveCellValueURLUseCase> resolveCellValueToStringValueProvider) {
    this.streamCellValueProvider = streamCellValueProvider;
    this.resolveCellValueToStringValueProvider = resolveCellValueToStringValueProvider;
  }

  /**
   * Each call builds a fresh view model; the factory keeps no instance between calls.
   */
  @Override
  public NavigateToRowUrlButtonPageElementViewModel get() {
    return newInstance(streamCellValueProvider.get(), resolveCellValueToStringValueProvider.get());
  }

  public static NavigateToRowUrlButtonPageElementViewModel_Factory create(
      Provider<StreamInterfaceTableCellValueUseCase> streamCellValueProvider,
      Provider<ResolveCellValueURLUseCase> resolveCellValueToStringValueProvider) {
    return new NavigateToRowUrlButtonPageElementViewModel_Factory(streamCellValueProvider, resolveCellValueToStringValueProvider);
  }

  /**
   * Parameter order matches the constructor, so a caller holding both use cases can build the view
   * model without any provider.
   */
  public static NavigateToRowUrlButtonPageElementViewModel newInstance(
      StreamInterfaceTableCellValueUseCase streamCellValue,
      ResolveCellValueURLUseCase resolveCellValueToStringValue) {
    return new NavigateToRowUrlButtonPageElementViewModel(streamCellValue, resolveCellValueToStringValue);
  }
}
