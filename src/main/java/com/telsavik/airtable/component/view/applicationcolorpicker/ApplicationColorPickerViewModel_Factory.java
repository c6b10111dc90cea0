/*
 * Supplies ApplicationColorPickerViewModel instances to the injection graph from six providers:
 * the application repository, the default-colors and enterprise-colors use cases, the
 * color-definition use case, the HTTP client and the generic HTTP error publisher. The providers
 * are stored at construction and resolved only inside get(), which passes their values to
 * newInstance, the single place that calls the view model constructor.
 * ApplicationColorPickerViewModel_HiltModules separately binds the same view model type into the
 * Hilt view-model map as a ViewModel.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationColorPickerViewModel_Factory implements Factory<ApplicationColorPickerViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetAvailableDefaultColorsUseCase> getAvailableDefaultColorsProvider;

  private final Provider<GetAvailableEnterpriseColorsUseCase> getAvailableEnterpriseColorsProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public ApplicationColorPickerViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetAvailableDefaultColorsUseCase> getAvailableDefaultColorsProvider,
      Provider<GetAvailableEnterpriseColorsUseCase> getAvailableEnterpriseColorsProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getAvailableDefaultColorsProvider = getAvailableDefaultColorsProvider;
    this.getAvailableEnterpriseColorsProvider = getAvailableEnterpriseColorsProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.httpClientProvider = httpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public ApplicationColorPickerViewModel get() {
    // Each get() pulls all six providers once, left to right in parameter order, and builds a new
    // view model. The factory keeps no instance of its own, so any reuse of dependencies depends
    // on how the providers resolve.
    return newInstance(applicationRepositoryProvider.get(), getAvailableDefaultColorsProvider.get(), getAvailableEnterpriseColorsProvider.get(), getApplicationColorDefinitionProvider.get(), httpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Does the same as the public constructor and does not touch the providers, so they may still be
   * unresolved when passed in.
   */
  public static ApplicationColorPickerViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetAvailableDefaultColorsUseCase> getAvailableDefaultColorsProvider,
      Provider<GetAvailableEnterpriseColorsUseCase> getAvailableEnterpriseColorsProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new ApplicationColorPickerViewModel_Factory(applicationRepositoryProvider, getAvailableDefaultColorsProvider, getAvailableEnterpriseColorsProvider, getApplicationColorDefinitionProvider, httpClientProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Takes already-resolved dependencies, so the view model can be built without any provider; the
   * argument order must match the view model constructor.
   */
  public static ApplicationColorPickerViewModel newInstance(
      ApplicationRepository applicationRepository,
      GetAvailableDefaultColorsUseCase getAvailableDefaultColorsUseCase,
      GetAvailableEnterpriseColorsUseCase getAvailableEnterpriseColorsUseCase,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase,
      AirtableHttpClient httpClient, GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new ApplicationColorPickerViewModel(applicationRepository, getAvailableDefaultColorsUseCase, getAvailableEnterpriseColorsUseCase, getApplicationColorDefinitionUseCase, httpClient, genericHttpErrorPublisher);
  }
}
