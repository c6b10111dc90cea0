/*
 * Dagger factory that builds an EnterpriseFeatureProviderImpl from a user session repository and a
 * mobile session manager. get() resolves both providers on each call and hands the results to
 * newInstance, which calls the constructor. create() wraps a pair of providers in a new factory.
 */
package com.telsavik.airtable.model.api;

import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterpriseFeatureProviderImpl_Factory implements Factory<EnterpriseFeatureProviderImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MobileSessionManager> managerProvider;

  public EnterpriseFeatureProviderImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> managerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EnterpriseFeatureProviderImpl get() {
    // The repository provider is asked before the manager provider, matching the constructor's
    // parameter order.
    return newInstance(userSessionRepositoryProvider.get(), managerProvider.get());
  }

  public static EnterpriseFeatureProviderImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> managerProvider) {
    return new EnterpriseFeatureProviderImpl_Factory(userSessionRepositoryProvider, managerProvider);
  }

  public static EnterpriseFeatureProviderImpl newInstance(
      UserSessionRepository userSessionRepository, MobileSessionManager manager) {
    return new EnterpriseFeatureProviderImpl(userSessionRepository, manager);
  }
}
