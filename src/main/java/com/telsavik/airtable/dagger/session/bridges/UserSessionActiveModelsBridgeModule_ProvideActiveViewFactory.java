/*
 * Supplies the active AirtableView. It reads a MobileSessionManager from its provider and hands it
 * to provideActiveView on the held UserSessionActiveModelsBridgeModule instance. The module object
 * comes in once through create(); each get() repeats the provider lookup and the module call, so
 * it yields the view active at call time.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveViewFactory implements Factory<AirtableView> {
  private final UserSessionActiveModelsBridgeModule module;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveViewFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AirtableView get() {
    // Resolving the provider here, rather than at construction, means the view is looked up anew
    // on every request.
    return provideActiveView(module, sessionManagerProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveViewFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveViewFactory(module, sessionManagerProvider);
  }

  public static AirtableView provideActiveView(UserSessionActiveModelsBridgeModule instance,
      MobileSessionManager sessionManager) {
    // Unlike the session factory, this return is not wrapped in checkNotNullFromProvides, so a
    // null from the module is returned unchanged.
    return instance.provideActiveView(sessionManager);
  }
}
