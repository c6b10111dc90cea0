/*
 * Supplies GetApplicationColorDefinitionUseCase objects to Dagger. It combines the user session
 * repository with the feature flag provider. create stores both providers, and get resolves them
 * and passes the values to newInstance, which calls the use case constructor. Each get produces a
 * new use case object.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetApplicationColorDefinitionUseCase_Factory implements Factory<GetApplicationColorDefinitionUseCase> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Named featureFlagDataProvider although it holds a Dagger Provider wrapping a
   * FeatureFlagDataProvider. The actual flag source is only obtained by calling get on it.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public GetApplicationColorDefinitionUseCase_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public GetApplicationColorDefinitionUseCase get() {
    // The user session repository is resolved before the feature flags. The order must match the
    // use case constructor's parameters.
    return newInstance(userSessionRepositoryProvider.get(), featureFlagDataProvider.get());
  }

  public static GetApplicationColorDefinitionUseCase_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new GetApplicationColorDefinitionUseCase_Factory(userSessionRepositoryProvider, featureFlagDataProvider);
  }

  public static GetApplicationColorDefinitionUseCase newInstance(
      UserSessionRepository userSessionRepository, FeatureFlagDataProvider featureFlagDataProvider) {
    return new GetApplicationColorDefinitionUseCase(userSessionRepository, featureFlagDataProvider);
  }
}
