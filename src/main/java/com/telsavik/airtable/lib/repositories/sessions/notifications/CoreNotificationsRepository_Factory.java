/*
 * Creates CoreNotificationsRepository from the same two inputs as the billing-plan factory: a
 * user-session repository and a coroutine scope. The providers are stored at construction and only
 * queried inside get, which passes their values to newInstance for the actual constructor call.
 */
package com.telsavik.airtable.lib.repositories.sessions.notifications;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreNotificationsRepository_Factory implements Factory<CoreNotificationsRepository> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreNotificationsRepository_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoreNotificationsRepository get() {
    // Each call constructs a new CoreNotificationsRepository, and nothing in this class caches the
    // result.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreNotificationsRepository_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreNotificationsRepository_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  public static CoreNotificationsRepository newInstance(
      UserSessionRepository userSessionRepository, CoroutineScope scope) {
    // Static, so callers can build the repository without first creating a factory.
    return new CoreNotificationsRepository(userSessionRepository, scope);
  }
}
