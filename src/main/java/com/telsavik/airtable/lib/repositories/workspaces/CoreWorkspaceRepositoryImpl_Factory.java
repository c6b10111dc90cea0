/*
 * Makes CoreWorkspaceRepositoryImpl objects for Dagger from a user session repository and a
 * coroutine scope. The two providers stay unresolved until get, which calls each once. newInstance
 * then passes the results to the constructor.
 */
package com.telsavik.airtable.lib.repositories.workspaces;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreWorkspaceRepositoryImpl_Factory implements Factory<CoreWorkspaceRepositoryImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreWorkspaceRepositoryImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoreWorkspaceRepositoryImpl get() {
    // The factory keeps no cached instance, so every call returns a separate implementation
    // object.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreWorkspaceRepositoryImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreWorkspaceRepositoryImpl_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  /**
   * Bypasses the providers so callers can pass an existing session repository and scope directly.
   */
  public static CoreWorkspaceRepositoryImpl newInstance(UserSessionRepository userSessionRepository,
      CoroutineScope scope) {
    return new CoreWorkspaceRepositoryImpl(userSessionRepository, scope);
  }
}
