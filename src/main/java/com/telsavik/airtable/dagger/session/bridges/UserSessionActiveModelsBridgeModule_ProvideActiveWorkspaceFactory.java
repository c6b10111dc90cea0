/*
 * Supplies the active Workspace. It pulls a MobileSessionManager from userSessionManagerProvider
 * and passes it to provideActiveWorkspace on the UserSessionActiveModelsBridgeModule instance
 * bound in create(). The factory caches nothing, so each get() asks the module again and reflects
 * the session manager's current state.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveWorkspaceFactory implements Factory<Workspace> {
  private final UserSessionActiveModelsBridgeModule module;

  /**
   * It holds the same MobileSessionManager type that the sibling bridge factories call
   * sessionManagerProvider.
   */
  private final Provider<MobileSessionManager> userSessionManagerProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveWorkspaceFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> userSessionManagerProvider) {
    this.module = module;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public Workspace get() {
    // The manager is fetched per call, so a change of active workspace shows up on the next get().
    return provideActiveWorkspace(module, userSessionManagerProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveWorkspaceFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> userSessionManagerProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveWorkspaceFactory(module, userSessionManagerProvider);
  }

  public static Workspace provideActiveWorkspace(UserSessionActiveModelsBridgeModule instance,
      MobileSessionManager userSessionManager) {
    // The module's result is returned without a null check, so null is passed on as is.
    return instance.provideActiveWorkspace(userSessionManager);
  }
}
