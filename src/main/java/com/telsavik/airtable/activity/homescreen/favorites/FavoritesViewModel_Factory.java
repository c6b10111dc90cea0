/*
 * Builds FavoritesViewModel instances for Dagger by holding one Provider for each of the view
 * model's seven constructor dependencies. The constructor, or the static create method, stores the
 * providers. Each get() call asks every provider for a value and passes the results to
 * newInstance, which calls the FavoritesViewModel constructor. newInstance can also be called
 * directly with dependencies that are already resolved, so no providers are involved. Apart from
 * the final provider fields, the class keeps no state.
 */
package com.telsavik.airtable.activity.homescreen.favorites;

import com.telsavik.airtable.activity.homescreen.usecase.GetHomescreenFavoritesUseCase;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * All seven provider fields are set once in the constructor and never reassigned, and every
   * get() call reads each of them.
   */
  private final Provider<GetHomescreenFavoritesUseCase> getHomescreenFavoritesUseCaseProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public FavoritesViewModel_Factory(
      Provider<GetHomescreenFavoritesUseCase> getHomescreenFavoritesUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    // Assignment is a plain copy of each argument, so a null provider is stored as given and only
    // fails later when get() dereferences it.
    this.getHomescreenFavoritesUseCaseProvider = getHomescreenFavoritesUseCaseProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // The providers are queried again on every call, so whether repeated get() calls share
    // dependency instances depends on how each provider was bound, not on this class. The argument
    // order must match the newInstance parameter list, where two pairs of neighbouring parameters
    // are not of the same type as each other.
    return newInstance(getHomescreenFavoritesUseCaseProvider.get(), userSessionRepositoryProvider.get(), featureFlagDataProvider.get(), airtableHttpClientProvider.get(), applicationRepositoryProvider.get(), workspaceRepositoryProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Static equivalent of the constructor that passes the seven providers through unchanged and in
   * the same order.
   */
  public static FavoritesViewModel_Factory create(
      Provider<GetHomescreenFavoritesUseCase> getHomescreenFavoritesUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new FavoritesViewModel_Factory(getHomescreenFavoritesUseCaseProvider, userSessionRepositoryProvider, featureFlagDataProvider, airtableHttpClientProvider, applicationRepositoryProvider, workspaceRepositoryProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Creates the view model from dependencies that are already resolved, with no provider lookup,
   * and returns a new object on every call.
   */
  public static FavoritesViewModel newInstance(
      GetHomescreenFavoritesUseCase getHomescreenFavoritesUseCase,
      UserSessionRepository userSessionRepository, FeatureFlagDataProvider featureFlagDataProvider,
      AirtableHttpClient airtableHttpClient, ApplicationRepository applicationRepository,
      WorkspaceRepository workspaceRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new FavoritesViewModel(getHomescreenFavoritesUseCase, userSessionRepository, featureFlagDataProvider, airtableHttpClient, applicationRepository, workspaceRepository, genericHttpErrorPublisher);
  }
}
