/*
 * Supplies the active Application. It reads a MobileSessionManager from its provider and passes it
 * to provideActiveBaseApplication on the UserSessionActiveModelsBridgeModule instance the factory
 * holds. Unlike the companion-based factories, this one needs the module object itself, given once
 * to create(). Each get() repeats the lookup, so the result reflects the session manager at call
 * time.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveBaseApplicationFactory implements Factory<Application> {
  /**
   * This is the module instance whose method produces the value. The same object serves every
   * get() on this factory.
   */
  private final UserSessionActiveModelsBridgeModule module;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveBaseApplicationFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Application get() {
    return provideActiveBaseApplication(module, sessionManagerProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveBaseApplicationFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveBaseApplicationFactory(module, sessionManagerProvider);
  }

  public static Application provideActiveBaseApplication(UserSessionActiveModelsBridgeModule instance,
      MobileSessionManager sessionManager) {
    // The result is returned without a Preconditions null check, so whatever the module yields,
    // including null, reaches the caller unchanged.
    return instance.provideActiveBaseApplication(sessionManager);
  }
}
