/*
 * Supplies the active MobileSession. It takes a UserSessionRepository from its provider and calls
 * provideActiveSession on the held UserSessionActiveModelsBridgeModule instance. Unlike its
 * sibling bridge factories, it draws on the repository rather than MobileSessionManager, and it
 * rejects a null result. Nothing is cached, so every get() asks the module again.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveSessionFactory implements Factory<MobileSession> {
  private final UserSessionActiveModelsBridgeModule module;

  /**
   * The repository is resolved inside get(), so each request sees whatever repository instance the
   * provider currently yields.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveSessionFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.module = module;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public MobileSession get() {
    return provideActiveSession(module, userSessionRepositoryProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveSessionFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveSessionFactory(module, userSessionRepositoryProvider);
  }

  public static MobileSession provideActiveSession(UserSessionActiveModelsBridgeModule instance,
      UserSessionRepository userSessionRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // injection fails instead of handing out a null session.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveSession(userSessionRepository));
  }
}
