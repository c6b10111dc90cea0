/*
 * Builds RecentApplicationsViewModel instances for Dagger from four providers: a template fetching
 * use case, a feature flag provider, a user applications use case and an HTTP error publisher. The
 * constructor, or create, stores the providers. get() draws one value from each provider and
 * passes them to newInstance, which calls the view model constructor in the same order. Every
 * get() yields a new view model, while the providers decide whether the dependencies are shared.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications;

import com.telsavik.airtable.activity.homescreen.services.HomescreenFetchTemplatesUseCase;
import com.telsavik.airtable.activity.homescreen.usecase.GetUserApplicationsUseCase;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentApplicationsViewModel_Factory implements Factory<RecentApplicationsViewModel> {
  private final Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<GetUserApplicationsUseCase> getUserApplicationsProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public RecentApplicationsViewModel_Factory(
      Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetUserApplicationsUseCase> getUserApplicationsProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.homescreenFetchTemplatesProvider = homescreenFetchTemplatesProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.getUserApplicationsProvider = getUserApplicationsProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public RecentApplicationsViewModel get() {
    // Providers are queried in constructor-argument order. If one throws, creation stops before
    // the later providers are asked.
    return newInstance(homescreenFetchTemplatesProvider.get(), featureFlagDataProvider.get(), getUserApplicationsProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static RecentApplicationsViewModel_Factory create(
      Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetUserApplicationsUseCase> getUserApplicationsProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new RecentApplicationsViewModel_Factory(homescreenFetchTemplatesProvider, featureFlagDataProvider, getUserApplicationsProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, bypassing the providers. The
   * argument order mirrors the view model constructor.
   */
  public static RecentApplicationsViewModel newInstance(
      HomescreenFetchTemplatesUseCase homescreenFetchTemplatesUseCase,
      FeatureFlagDataProvider featureFlagDataProvider,
      GetUserApplicationsUseCase getUserApplicationsUseCase,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new RecentApplicationsViewModel(homescreenFetchTemplatesUseCase, featureFlagDataProvider, getUserApplicationsUseCase, genericHttpErrorPublisher);
  }
}
