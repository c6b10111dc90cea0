/*
 * Supplies SignedAttachmentUrlRepositoryImpl objects to Dagger from four providers: a user session
 * repository, a coroutine scope, a core application repository and an HTTP client. get() asks each
 * provider once per call, in that order, and hands the results to newInstance(), the only place in
 * this class that calls the constructor. create() only wraps the providers in a new factory and
 * resolves nothing.
 */
package com.telsavik.airtable.lib.repositories;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignedAttachmentUrlRepositoryImpl_Factory implements Factory<SignedAttachmentUrlRepositoryImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  /**
   * Providers are stored as given, with no null checks. A null one surfaces as a
   * NullPointerException only when get() runs.
   */
  public SignedAttachmentUrlRepositoryImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SignedAttachmentUrlRepositoryImpl get() {
    // Here the session repository comes before the scope, the reverse of
    // RowUnitRepository_Factory, so the argument order of the two newInstance() methods must not
    // be copied from one to the other.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get(), coreApplicationRepositoryProvider.get(), httpClientProvider.get());
  }

  public static SignedAttachmentUrlRepositoryImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider) {
    return new SignedAttachmentUrlRepositoryImpl_Factory(userSessionRepositoryProvider, scopeProvider, coreApplicationRepositoryProvider, httpClientProvider);
  }

  public static SignedAttachmentUrlRepositoryImpl newInstance(
      UserSessionRepository userSessionRepository, CoroutineScope scope,
      CoreApplicationRepository coreApplicationRepository, AirtableHttpClient httpClient) {
    return new SignedAttachmentUrlRepositoryImpl(userSessionRepository, scope, coreApplicationRepository, httpClient);
  }
}
