/*
 * Builds CoreBillingPlanRepositoryImpl from a user-session repository provider and a coroutine
 * scope provider. get resolves both and passes them through newInstance, which holds the only
 * constructor call, so both paths create the object the same way.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreBillingPlanRepositoryImpl_Factory implements Factory<CoreBillingPlanRepositoryImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreBillingPlanRepositoryImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoreBillingPlanRepositoryImpl get() {
    // The user-session repository is fetched before the scope, matching the constructor's
    // parameter order. Neither value is checked for null here.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreBillingPlanRepositoryImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreBillingPlanRepositoryImpl_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  public static CoreBillingPlanRepositoryImpl newInstance(
      UserSessionRepository userSessionRepository, CoroutineScope scope) {
    // Builds the repository directly from values already in hand, without touching any provider.
    return new CoreBillingPlanRepositoryImpl(userSessionRepository, scope);
  }
}
