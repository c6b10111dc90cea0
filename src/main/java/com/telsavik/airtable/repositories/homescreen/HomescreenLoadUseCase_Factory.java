/*
 * Dagger Factory for HomescreenLoadUseCase, which needs eight dependencies: repositories for
 * applications, local homescreen data, workspaces, page bundles and the user session, plus an HTTP
 * client, an exception logger and an HTTP error publisher. The constructor and create only store
 * providers, and nothing is built until get(). get() reads every provider once and hands the
 * values to newInstance, which calls the constructor. The argument order is the same in all four
 * places and follows the HomescreenLoadUseCase constructor.
 */
package com.telsavik.airtable.repositories.homescreen;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomescreenLoadUseCase_Factory implements Factory<HomescreenLoadUseCase> {
  /**
   * One provider is held for each constructor argument and none is resolved here, so creating any
   * dependency waits until get().
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<CorePageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public HomescreenLoadUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CorePageBundleRepository> pageBundleRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.localHomescreenRepositoryProvider = localHomescreenRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public HomescreenLoadUseCase get() {
    // Providers are read left to right in constructor order, and each call builds a new use case.
    // If any provider throws, no use case is created.
    return newInstance(applicationRepositoryProvider.get(), localHomescreenRepositoryProvider.get(), workspaceRepositoryProvider.get(), airtableHttpClientProvider.get(), pageBundleRepositoryProvider.get(), userSessionRepositoryProvider.get(), exceptionLoggerProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same eight providers in the
   * same order.
   */
  public static HomescreenLoadUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CorePageBundleRepository> pageBundleRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new HomescreenLoadUseCase_Factory(applicationRepositoryProvider, localHomescreenRepositoryProvider, workspaceRepositoryProvider, airtableHttpClientProvider, pageBundleRepositoryProvider, userSessionRepositoryProvider, exceptionLoggerProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Builds the use case directly from ready values with no providers involved. get() ends here, so
   * any change to the constructor signature has to be mirrored in this parameter list, in create,
   * in the fields and in the call inside get().
   */
  public static HomescreenLoadUseCase newInstance(ApplicationRepository applicationRepository,
      LocalHomescreenRepository localHomescreenRepository,
      WorkspaceRepository workspaceRepository, AirtableHttpClient airtableHttpClient,
      CorePageBundleRepository pageBundleRepository, UserSessionRepository userSessionRepository,
      ExceptionLogger exceptionLogger, GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new HomescreenLoadUseCase(applicationRepository, localHomescreenRepository, workspaceRepository, airtableHttpClient, pageBundleRepository, userSessionRepository, exceptionLogger, genericHttpErrorPublisher);
  }
}
