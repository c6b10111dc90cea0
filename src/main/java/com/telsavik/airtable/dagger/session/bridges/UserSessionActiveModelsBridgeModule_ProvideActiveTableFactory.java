/*
 * Supplies the active Table. It reads a MobileSessionManager from its provider and passes it to
 * provideActiveTable on the held UserSessionActiveModelsBridgeModule instance. The module object
 * is bound once through create(). Because nothing is cached, each get() reflects the session
 * manager at the time of the call.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveTableFactory implements Factory<Table> {
  private final UserSessionActiveModelsBridgeModule module;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveTableFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Table get() {
    // The session manager is obtained per call, so two get() calls can return different tables if
    // the active one changes in between.
    return provideActiveTable(module, sessionManagerProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveTableFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveTableFactory(module, sessionManagerProvider);
  }

  public static Table provideActiveTable(UserSessionActiveModelsBridgeModule instance,
      MobileSessionManager sessionManager) {
    // No null check is applied here, so a null from the module passes straight to the caller.
    return instance.provideActiveTable(sessionManager);
  }
}
