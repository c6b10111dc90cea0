/*
 * Dagger factory for SessionAwareUserPreferencesManger, built from an EditUserPreferencesPlugin
 * and a CoroutineScope. get asks the providers for both and passes them to newInstance, which runs
 * the constructor.
 */
package com.telsavik.airtable.android.lib.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SessionAwareUserPreferencesManger_Factory implements Factory<SessionAwareUserPreferencesManger> {
  /**
   * Asked on each get, so the manager can receive a fresh plugin each time unless the provider
   * reuses one.
   */
  private final Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SessionAwareUserPreferencesManger_Factory(
      Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.editUserPreferencesPluginProvider = editUserPreferencesPluginProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SessionAwareUserPreferencesManger get() {
    // Both providers are read before construction, so a provider that fails stops the manager from
    // being built.
    return newInstance(editUserPreferencesPluginProvider.get(), scopeProvider.get());
  }

  public static SessionAwareUserPreferencesManger_Factory create(
      Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SessionAwareUserPreferencesManger_Factory(editUserPreferencesPluginProvider, scopeProvider);
  }

  public static SessionAwareUserPreferencesManger newInstance(
      EditUserPreferencesPlugin editUserPreferencesPlugin, CoroutineScope scope) {
    // Arguments keep the constructor's order: the plugin first, then the scope.
    return new SessionAwareUserPreferencesManger(editUserPreferencesPlugin, scope);
  }
}
