/*
 * Builds StreamUserSessionPlugin around a CoreUserSessionRepository. The provider is stored at
 * construction and resolved in get, which then hands the repository to newInstance. The static
 * create wraps a provider in a fresh factory for a component to hold.
 */
package com.telsavik.airtable.usersession.plugins;

import com.telsavik.airtable.usersession.CoreUserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamUserSessionPlugin_Factory implements Factory<StreamUserSessionPlugin> {
  private final Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider;

  public StreamUserSessionPlugin_Factory(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    this.coreUserSessionRepositoryProvider = coreUserSessionRepositoryProvider;
  }

  @Override
  public StreamUserSessionPlugin get() {
    // Each call resolves the repository again and returns a new plugin, so two gets can yield
    // different plugin objects.
    return newInstance(coreUserSessionRepositoryProvider.get());
  }

  public static StreamUserSessionPlugin_Factory create(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    return new StreamUserSessionPlugin_Factory(coreUserSessionRepositoryProvider);
  }

  public static StreamUserSessionPlugin newInstance(
      CoreUserSessionRepository coreUserSessionRepository) {
    return new StreamUserSessionPlugin(coreUserSessionRepository);
  }
}
