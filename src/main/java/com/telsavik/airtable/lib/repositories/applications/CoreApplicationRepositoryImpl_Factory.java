/*
 * Supplies CoreApplicationRepositoryImpl to Dagger. Each get() reads a UserSessionRepository and a
 * CoroutineScope from the two providers and hands them to newInstance.
 */
package com.telsavik.airtable.lib.repositories.applications;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreApplicationRepositoryImpl_Factory implements Factory<CoreApplicationRepositoryImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreApplicationRepositoryImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoreApplicationRepositoryImpl get() {
    // The user session comes first and the scope second, matching the constructor.
    // CoreColumnRepositoryImpl_Factory takes these two the other way round, with the scope first.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreApplicationRepositoryImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreApplicationRepositoryImpl_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  public static CoreApplicationRepositoryImpl newInstance(
      UserSessionRepository userSessionRepository, CoroutineScope scope) {
    // Each call constructs a new object.
    return new CoreApplicationRepositoryImpl(userSessionRepository, scope);
  }
}
