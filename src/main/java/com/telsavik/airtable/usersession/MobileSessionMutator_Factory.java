/*
 * Supplies MobileSessionMutator by combining two providers, one for the user session repository
 * and one for the mobile session manager. get resolves both and passes them to newInstance in the
 * constructor's order. The static create and newInstance let other code build the factory or the
 * mutator without going through get.
 */
package com.telsavik.airtable.usersession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobileSessionMutator_Factory implements Factory<MobileSessionMutator> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MobileSessionManager> managerProvider;

  public MobileSessionMutator_Factory(Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> managerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MobileSessionMutator get() {
    // Both providers are resolved on every call, repository first and then manager, and a new
    // mutator is built each time.
    return newInstance(userSessionRepositoryProvider.get(), managerProvider.get());
  }

  public static MobileSessionMutator_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionManager> managerProvider) {
    return new MobileSessionMutator_Factory(userSessionRepositoryProvider, managerProvider);
  }

  public static MobileSessionMutator newInstance(UserSessionRepository userSessionRepository,
      MobileSessionManager manager) {
    return new MobileSessionMutator(userSessionRepository, manager);
  }
}
