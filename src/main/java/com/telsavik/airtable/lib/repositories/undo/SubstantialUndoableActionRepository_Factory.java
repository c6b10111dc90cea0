/*
 * Builds SubstantialUndoableActionRepository objects for Dagger from four dependencies: an HTTP
 * client, an error publisher, the user session repository and a coroutine scope. The constructor
 * stores the four providers, and get resolves them and passes the results to newInstance.
 * newInstance is the only place that calls the repository constructor, so a change to that
 * constructor's parameters needs matching edits in newInstance, get and create.
 */
package com.telsavik.airtable.lib.repositories.undo;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SubstantialUndoableActionRepository_Factory implements Factory<SubstantialUndoableActionRepository> {
  /**
   * Held unresolved; none of the four providers is asked for a value until get is called.
   */
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SubstantialUndoableActionRepository_Factory(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.httpClientProvider = httpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SubstantialUndoableActionRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. The
    // repository object is new on every call, because the factory caches nothing. Whether the
    // dependencies are shared depends on each provider's own binding.
    return newInstance(httpClientProvider.get(), genericHttpErrorPublisherProvider.get(), userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static SubstantialUndoableActionRepository_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SubstantialUndoableActionRepository_Factory(httpClientProvider, genericHttpErrorPublisherProvider, userSessionRepositoryProvider, scopeProvider);
  }

  /**
   * Static and provider-free, so callers that already hold the four objects can build the
   * repository directly.
   */
  public static SubstantialUndoableActionRepository newInstance(
      AirtableHttpClient httpClient, GenericHttpErrorPublisher genericHttpErrorPublisher,
      UserSessionRepository userSessionRepository, CoroutineScope scope) {
    return new SubstantialUndoableActionRepository(httpClient, genericHttpErrorPublisher, userSessionRepository, scope);
  }
}
