/*
 * Builds InterfaceNavHostViewModel instances by pulling one dependency from each of four providers
 * held in fields. create wraps the four providers in a new factory. get resolves every provider at
 * call time and hands the results to newInstance. newInstance is the one place that calls the view
 * model constructor. Because get asks each provider again on every call, whether two view models
 * share a dependency depends on how that provider is scoped, not on this class.
 */
package com.telsavik.airtable.interfaces.navigation;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.base64.Base64JsonObjectConverter;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.usecases.FindDetailPageIdForEntryPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceNavHostViewModel_Factory implements Factory<InterfaceNavHostViewModel> {
  private final Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider;

  private final Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Supplies the SavedStateHandle that reaches the view model as its savedStateBundle argument,
   * fetched anew on each get.
   */
  private final Provider<SavedStateHandle> savedStateBundleProvider;

  public InterfaceNavHostViewModel_Factory(
      Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider,
      Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<SavedStateHandle> savedStateBundleProvider) {
    this.base64JsonObjectConverterProvider = base64JsonObjectConverterProvider;
    this.findDetailPageIdForEntryPageProvider = findDetailPageIdForEntryPageProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.savedStateBundleProvider = savedStateBundleProvider;
  }

  @Override
  public InterfaceNavHostViewModel get() {
    // Providers are resolved left to right in constructor order: converter, use case, error
    // publisher, saved state. An exception from an earlier provider stops the later ones from
    // being asked.
    return newInstance(base64JsonObjectConverterProvider.get(), findDetailPageIdForEntryPageProvider.get(), genericHttpErrorPublisherProvider.get(), savedStateBundleProvider.get());
  }

  public static InterfaceNavHostViewModel_Factory create(
      Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider,
      Provider<FindDetailPageIdForEntryPageUseCase> findDetailPageIdForEntryPageProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<SavedStateHandle> savedStateBundleProvider) {
    return new InterfaceNavHostViewModel_Factory(base64JsonObjectConverterProvider, findDetailPageIdForEntryPageProvider, genericHttpErrorPublisherProvider, savedStateBundleProvider);
  }

  public static InterfaceNavHostViewModel newInstance(
      Base64JsonObjectConverter base64JsonObjectConverter,
      FindDetailPageIdForEntryPageUseCase findDetailPageIdForEntryPage,
      GenericHttpErrorPublisher genericHttpErrorPublisher, SavedStateHandle savedStateBundle) {
    // Takes dependencies that are already resolved, so a caller that holds them needs no Provider
    // wrapping to build the view model.
    return new InterfaceNavHostViewModel(base64JsonObjectConverter, findDetailPageIdForEntryPage, genericHttpErrorPublisher, savedStateBundle);
  }
}
