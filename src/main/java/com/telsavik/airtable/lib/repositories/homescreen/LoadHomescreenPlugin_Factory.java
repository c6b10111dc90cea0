/*
 * Builds LoadHomescreenPlugin, which has the widest set of dependencies in this package: the local
 * homescreen repository, the application, workspace and page-bundle repositories, the HTTP client,
 * the user session repository, the HTTP error publisher, feature flag data, a coroutine scope and
 * a coroutine dispatcher. The ten providers are kept in fields. Each get resolves every one of
 * them once, in declaration order, and then calls the constructor. create bundles the providers
 * for the object graph, and newInstance takes the ten resolved values in the same order.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LoadHomescreenPlugin_Factory implements Factory<LoadHomescreenPlugin> {
  private final Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a Provider.
   * Code must call get on it to obtain the FeatureFlagDataProvider.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * The scope and the dispatcher are distinct kotlinx.coroutines types and are resolved
   * separately, so nothing in this factory ties the scope to the dispatcher.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public LoadHomescreenPlugin_Factory(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // The constructor only stores references and resolves nothing. Errors from a missing or
    // failing collaborator therefore surface only when get runs, not when the factory is built.
    this.localHomescreenRepositoryProvider = localHomescreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public LoadHomescreenPlugin get() {
    // Arguments are evaluated left to right, so the local repository is resolved first and the
    // dispatcher last. An exception from any provider skips the ones after it and yields no
    // plugin. All ten parameter types differ, so an argument placed in the wrong position fails to
    // compile rather than silently passing one value in place of another.
    return newInstance(localHomescreenRepositoryProvider.get(), applicationRepositoryProvider.get(), workspaceRepositoryProvider.get(), pageBundleRepositoryProvider.get(), airtableHttpClientProvider.get(), userSessionRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), featureFlagDataProvider.get(), ioScopeProvider.get(), defaultDispatcherProvider.get());
  }

  public static LoadHomescreenPlugin_Factory create(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // create also resolves nothing. It pairs the ten providers with a new factory, so the graph
    // can hold the factory and call get each time a plugin is needed.
    return new LoadHomescreenPlugin_Factory(localHomescreenRepositoryProvider, applicationRepositoryProvider, workspaceRepositoryProvider, pageBundleRepositoryProvider, airtableHttpClientProvider, userSessionRepositoryProvider, genericHttpErrorPublisherProvider, featureFlagDataProvider, ioScopeProvider, defaultDispatcherProvider);
  }

  public static LoadHomescreenPlugin newInstance(
      LocalHomescreenRepository localHomescreenRepository,
      ApplicationRepository applicationRepository, WorkspaceRepository workspaceRepository,
      PageBundleRepository pageBundleRepository, AirtableHttpClient airtableHttpClient,
      UserSessionRepository userSessionRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      FeatureFlagDataProvider featureFlagDataProvider, CoroutineScope ioScope,
      CoroutineDispatcher defaultDispatcher) {
    // This is the only call to the plugin's constructor, and get goes through it. A change to that
    // constructor's parameters has to be reflected here, in get, and in the parameter lists of
    // create and the factory constructor.
    return new LoadHomescreenPlugin(localHomescreenRepository, applicationRepository, workspaceRepository, pageBundleRepository, airtableHttpClient, userSessionRepository, genericHttpErrorPublisher, featureFlagDataProvider, ioScope, defaultDispatcher);
  }
}
