/*
 * Supplies CreateRowCommentPlugin to Dagger and has the longest dependency list in this package.
 * Its eight dependencies are the row activity repository, the HTTP client, the table repository,
 * the user session repository, the HTTP error publisher, the id generator, a coroutine scope and a
 * java.time Clock. As in the other factories here, it stores providers at construction and
 * resolves them only when get is called. It then delegates to newInstance, so the constructor call
 * lives in one place. The Clock comes through a provider, so the binding that supplies it decides
 * which time source the plugin gets.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class CreateRowCommentPlugin_Factory implements Factory<CreateRowCommentPlugin> {
  private final Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AirtableIdGenerator> airtableIdGeneratorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Resolved like the other providers; the Clock bound to it, for example a system or fixed clock,
   * is the time source the plugin receives.
   */
  private final Provider<Clock> clockProvider;

  public CreateRowCommentPlugin_Factory(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Clock> clockProvider) {
    this.coreRowActivityRepositoryProvider = coreRowActivityRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.airtableIdGeneratorProvider = airtableIdGeneratorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CreateRowCommentPlugin get() {
    // All eight providers are resolved left to right in field order. If one throws, the later ones
    // are not asked and no plugin is built. Each successful call yields a new plugin.
    return newInstance(coreRowActivityRepositoryProvider.get(), airtableHttpClientProvider.get(), tableRepositoryProvider.get(), userSessionRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), airtableIdGeneratorProvider.get(), coroutineScopeProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same eight providers in the same order and
   * only stores them. Every parameter has a distinct type, so passing them in the wrong order
   * fails to compile instead of mixing up dependencies.
   */
  public static CreateRowCommentPlugin_Factory create(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Clock> clockProvider) {
    return new CreateRowCommentPlugin_Factory(coreRowActivityRepositoryProvider, airtableHttpClientProvider, tableRepositoryProvider, userSessionRepositoryProvider, genericHttpErrorPublisherProvider, airtableIdGeneratorProvider, coroutineScopeProvider, clockProvider);
  }

  /**
   * Can be called directly with resolved dependencies, for example a test that supplies its own
   * Clock and id generator, without building any providers.
   */
  public static CreateRowCommentPlugin newInstance(
      CoreRowActivityRepository coreRowActivityRepository,
      AirtableHttpClient airtableHttpClient, TableRepository tableRepository,
      UserSessionRepository userSessionRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      AirtableIdGenerator airtableIdGenerator, CoroutineScope coroutineScope, Clock clock) {
    return new CreateRowCommentPlugin(coreRowActivityRepository, airtableHttpClient, tableRepository, userSessionRepository, genericHttpErrorPublisher, airtableIdGenerator, coroutineScope, clock);
  }
}
