/*
 * Supplies CommentReactionPlugin instances to Dagger through its Factory interface by holding one
 * Provider per plugin dependency. The constructor and create only store the providers, so no
 * dependency is resolved until get runs. get then resolves the five providers and hands the
 * results to newInstance, which calls the plugin's constructor. The final provider fields are the
 * only state, so one factory can be asked for plugins any number of times.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CommentReactionPlugin_Factory implements Factory<CommentReactionPlugin> {
  /**
   * The five provider fields follow the order of the plugin constructor's parameters, and get
   * depends on that order when it passes the resolved values by position.
   */
  private final Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public CommentReactionPlugin_Factory(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.coreRowActivityRepositoryProvider = coreRowActivityRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public CommentReactionPlugin get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, and a
    // provider that throws stops the later ones from being asked. Nothing is cached here, so every
    // get call builds a new plugin.
    return newInstance(coreRowActivityRepositoryProvider.get(), userSessionRepositoryProvider.get(), airtableHttpClientProvider.get(), coroutineScopeProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static CommentReactionPlugin_Factory create(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new CommentReactionPlugin_Factory(coreRowActivityRepositoryProvider, userSessionRepositoryProvider, airtableHttpClientProvider, coroutineScopeProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Static route for callers that already hold the dependencies, such as tests, and skips
   * providers entirely. get also goes through it, so both routes construct the plugin the same
   * way.
   */
  public static CommentReactionPlugin newInstance(CoreRowActivityRepository coreRowActivityRepository,
      UserSessionRepository userSessionRepository, AirtableHttpClient airtableHttpClient,
      CoroutineScope coroutineScope, GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new CommentReactionPlugin(coreRowActivityRepository, userSessionRepository, airtableHttpClient, coroutineScope, genericHttpErrorPublisher);
  }
}
