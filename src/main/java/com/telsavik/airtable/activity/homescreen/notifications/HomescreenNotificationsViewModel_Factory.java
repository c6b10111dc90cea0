/*
 * Builds HomescreenNotificationsViewModel instances for Dagger from four providers: a model sync
 * API wrapper, a user session repository, an HTTP client and an exception logger. get() asks each
 * provider for a value and passes the values to newInstance, which calls the view model
 * constructor in that order. Each get() returns a new view model, while the providers alone decide
 * whether the dependencies are shared.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomescreenNotificationsViewModel_Factory implements Factory<HomescreenNotificationsViewModel> {
  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public HomescreenNotificationsViewModel_Factory(
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public HomescreenNotificationsViewModel get() {
    // Providers are queried from left to right. If one throws, no view model is created and the
    // later providers are never asked.
    return newInstance(modelSyncApiWrapperProvider.get(), userSessionRepositoryProvider.get(), airtableHttpClientProvider.get(), exceptionLoggerProvider.get());
  }

  public static HomescreenNotificationsViewModel_Factory create(
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new HomescreenNotificationsViewModel_Factory(modelSyncApiWrapperProvider, userSessionRepositoryProvider, airtableHttpClientProvider, exceptionLoggerProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model without any providers.
   * get() delegates here, so the argument order must match the constructor.
   */
  public static HomescreenNotificationsViewModel newInstance(ModelSyncApiWrapper modelSyncApiWrapper,
      UserSessionRepository userSessionRepository, AirtableHttpClient airtableHttpClient,
      ExceptionLogger exceptionLogger) {
    return new HomescreenNotificationsViewModel(modelSyncApiWrapper, userSessionRepository, airtableHttpClient, exceptionLogger);
  }
}
