/*
 * Builds SessionRepository objects from four inputs: an I/O coroutine scope, the HTTP client, the
 * core billing-plan repository and the local notifications repository. The constructor and create
 * only store the providers. Nothing is resolved until get, which pulls one value from each
 * provider and hands them to newInstance. newInstance holds the only call to the SessionRepository
 * constructor, so get and any caller with ready-made dependencies build the object the same way.
 */
package com.telsavik.airtable.lib.repositories.sessions;

import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.CoreBillingPlanRepository;
import com.telsavik.airtable.lib.repositories.sessions.notifications.LocalNotificationsRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  /**
   * The provider is kept rather than its value, so the scope is looked up on each get call and not
   * when the factory is built.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<CoreBillingPlanRepository> coreBillingPlanRepositoryProvider;

  private final Provider<LocalNotificationsRepository> notificationsRepositoryProvider;

  public SessionRepository_Factory(Provider<CoroutineScope> ioScopeProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<CoreBillingPlanRepository> coreBillingPlanRepositoryProvider,
      Provider<LocalNotificationsRepository> notificationsRepositoryProvider) {
    this.ioScopeProvider = ioScopeProvider;
    this.httpClientProvider = httpClientProvider;
    this.coreBillingPlanRepositoryProvider = coreBillingPlanRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Each
    // call builds a new SessionRepository from whatever the providers return at that moment, and
    // nothing here caches it.
    return newInstance(ioScopeProvider.get(), httpClientProvider.get(), coreBillingPlanRepositoryProvider.get(), notificationsRepositoryProvider.get());
  }

  public static SessionRepository_Factory create(Provider<CoroutineScope> ioScopeProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<CoreBillingPlanRepository> coreBillingPlanRepositoryProvider,
      Provider<LocalNotificationsRepository> notificationsRepositoryProvider) {
    return new SessionRepository_Factory(ioScopeProvider, httpClientProvider, coreBillingPlanRepositoryProvider, notificationsRepositoryProvider);
  }

  public static SessionRepository newInstance(CoroutineScope ioScope,
      AirtableHttpClient httpClient, CoreBillingPlanRepository coreBillingPlanRepository,
      LocalNotificationsRepository notificationsRepository) {
    return new SessionRepository(ioScope, httpClient, coreBillingPlanRepository, notificationsRepository);
  }
}
