/*
 * Supplies the active Template. It pulls a MobileSessionManager from its provider and delegates to
 * provideActiveTemplate on the UserSessionActiveModelsBridgeModule instance given to create(). The
 * factory stores only the module and the provider, so every get() runs the lookup again and
 * returns the template active at that moment.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionActiveModelsBridgeModule_ProvideActiveTemplateFactory implements Factory<Template> {
  private final UserSessionActiveModelsBridgeModule module;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionActiveModelsBridgeModule_ProvideActiveTemplateFactory(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Template get() {
    // Fetching the manager inside get() defers resolving it until a template is actually
    // requested.
    return provideActiveTemplate(module, sessionManagerProvider.get());
  }

  public static UserSessionActiveModelsBridgeModule_ProvideActiveTemplateFactory create(
      UserSessionActiveModelsBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionActiveModelsBridgeModule_ProvideActiveTemplateFactory(module, sessionManagerProvider);
  }

  public static Template provideActiveTemplate(UserSessionActiveModelsBridgeModule instance,
      MobileSessionManager sessionManager) {
    // The value is passed through unchecked, so a null from the module reaches the injection site.
    return instance.provideActiveTemplate(sessionManager);
  }
}
