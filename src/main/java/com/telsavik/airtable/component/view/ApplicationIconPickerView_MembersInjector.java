/*
 * Injects three fields into an ApplicationIconPickerView that already exists: a feature flag data
 * provider, an application repository and a color definition use case. create wraps the three
 * providers. injectMembers resolves each provider and writes the result through one static setter
 * per field, in a fixed order. The static setters can also be called on their own to set a single
 * field.
 */
package com.telsavik.airtable.component.view;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ApplicationIconPickerView_MembersInjector implements MembersInjector<ApplicationIconPickerView> {
  /**
   * Despite its name, this field is the provider of FeatureFlagDataProvider, not the data provider
   * itself.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  public ApplicationIconPickerView_MembersInjector(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
  }

  public static MembersInjector<ApplicationIconPickerView> create(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    return new ApplicationIconPickerView_MembersInjector(featureFlagDataProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider);
  }

  @Override
  public void injectMembers(ApplicationIconPickerView instance) {
    // Each call resolves every provider again, and the fields are only all set once injectMembers
    // returns, so the view cannot rely on them before then.
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  /**
   * The annotation names the target field; the field is assigned directly from this class, so it
   * cannot be private in the view.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.ApplicationIconPickerView.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(ApplicationIconPickerView instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.ApplicationIconPickerView.applicationRepository")
  public static void injectApplicationRepository(ApplicationIconPickerView instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.ApplicationIconPickerView.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(ApplicationIconPickerView instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
