/*
 * Builds MobileSessionMutator objects for Dagger's dependency graph. The factory holds one
 * provider per constructor dependency, and each get() asks both providers for a value and passes
 * the results to the constructor through newInstance.
 */
package com.telsavik.airtable.model.api;

import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileSessionMutator_Factory implements Factory<MobileSessionMutator> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  public MobileSessionMutator_Factory(Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
  }

  @Override
  public MobileSessionMutator get() {
    // Each call constructs a new mutator. Whether the repository and manager it receives are
    // shared objects depends on how their providers are bound, not on this factory. Java evaluates
    // the arguments left to right, so the repository provider is asked first.
    return newInstance(userSessionRepositoryProvider.get(), mobileSessionManagerProvider.get());
  }

  public static MobileSessionMutator_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    return new MobileSessionMutator_Factory(userSessionRepositoryProvider, mobileSessionManagerProvider);
  }

  public static MobileSessionMutator newInstance(UserSessionRepository userSessionRepository,
      MobileSessionManager mobileSessionManager) {
    return new MobileSessionMutator(userSessionRepository, mobileSessionManager);
  }
}
