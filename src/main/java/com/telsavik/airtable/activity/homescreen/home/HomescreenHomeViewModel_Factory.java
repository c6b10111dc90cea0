/*
 * Supplies HomescreenHomeViewModel instances to Dagger from five providers, one for each of the
 * view model's constructor dependencies. The constructor, or the static create method, stores the
 * providers. Each get() call resolves all five and passes them to newInstance, which calls the
 * view model constructor. newInstance can also build the view model from instances that are
 * already resolved.
 */
package com.telsavik.airtable.activity.homescreen.home;

import com.telsavik.airtable.activity.homescreen.services.HomescreenFetchTemplatesUseCase;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomescreenHomeViewModel_Factory implements Factory<HomescreenHomeViewModel> {
  /**
   * All five providers are assigned once in the constructor, and every get() call reads each of
   * them.
   */
  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public HomescreenHomeViewModel_Factory(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.homescreenFetchTemplatesProvider = homescreenFetchTemplatesProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public HomescreenHomeViewModel get() {
    // Providers are queried in constructor-argument order on every call, so each get() returns a
    // new view model. Whether its dependencies are shared depends on how each provider was bound.
    return newInstance(homescreenRepositoryProvider.get(), homescreenFetchTemplatesProvider.get(), userSessionRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), featureFlagDataProvider.get());
  }

  public static HomescreenHomeViewModel_Factory create(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<HomescreenFetchTemplatesUseCase> homescreenFetchTemplatesProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    // Passes the providers through unchanged, in the same order as the constructor.
    return new HomescreenHomeViewModel_Factory(homescreenRepositoryProvider, homescreenFetchTemplatesProvider, userSessionRepositoryProvider, genericHttpErrorPublisherProvider, featureFlagDataProvider);
  }

  public static HomescreenHomeViewModel newInstance(HomescreenRepository homescreenRepository,
      HomescreenFetchTemplatesUseCase homescreenFetchTemplatesUseCase,
      UserSessionRepository userSessionRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      FeatureFlagDataProvider featureFlagDataProvider) {
    // Returns a new view model on each call and performs no provider lookup.
    return new HomescreenHomeViewModel(homescreenRepository, homescreenFetchTemplatesUseCase, userSessionRepository, genericHttpErrorPublisher, featureFlagDataProvider);
  }
}
