/*
 * Builds InterfaceScreenViewModel instances from four providers kept in fields: the application
 * repository, two use cases and the feature flag source. create wraps the providers in a new
 * factory. get resolves them afresh on each call and passes the results to newInstance.
 * newInstance holds the only direct constructor call. Scoping therefore belongs to the providers;
 * this factory adds none and caches nothing.
 */
package com.telsavik.airtable.interfaces.root;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.lib.usecases.ValidateApplicationScaffoldingUseCase;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceScreenViewModel_Factory implements Factory<InterfaceScreenViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorProvider;

  private final Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix even though it holds a Provider;
   * get still unwraps it like the rest.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public InterfaceScreenViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorProvider,
      Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorProvider = getApplicationColorProvider;
    this.validateApplicationScaffoldingProvider = validateApplicationScaffoldingProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public InterfaceScreenViewModel get() {
    // Arguments follow constructor order: repository, colour use case, scaffolding validation,
    // feature flags. Providers are resolved in that order, so an exception from one skips those
    // after it.
    return newInstance(applicationRepositoryProvider.get(), getApplicationColorProvider.get(), validateApplicationScaffoldingProvider.get(), featureFlagDataProvider.get());
  }

  public static InterfaceScreenViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorProvider,
      Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new InterfaceScreenViewModel_Factory(applicationRepositoryProvider, getApplicationColorProvider, validateApplicationScaffoldingProvider, featureFlagDataProvider);
  }

  public static InterfaceScreenViewModel newInstance(
      ApplicationRepository applicationRepository,
      GetApplicationColorDefinitionUseCase getApplicationColor,
      ValidateApplicationScaffoldingUseCase validateApplicationScaffolding,
      FeatureFlagDataProvider featureFlagDataProvider) {
    // Lets a caller that already holds the four dependencies build the view model without
    // providers.
    return new InterfaceScreenViewModel(applicationRepository, getApplicationColor, validateApplicationScaffolding, featureFlagDataProvider);
  }
}
