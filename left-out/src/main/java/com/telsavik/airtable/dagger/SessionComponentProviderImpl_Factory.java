/*
 * Builds SessionComponentProviderImpl objects by calling its constructor with an
 * ApplicationComponent resolved from the stored Provider; no module method is involved.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionComponentProviderImpl_Factory implements Factory<SessionComponentProviderImpl> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  public SessionComponentProviderImpl_Factory(
      Provider<ApplicationComponent> applicationComponentProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
  }

  @Override
  public SessionComponentProviderImpl get() {
    // Each call constructs a new SessionComponentProviderImpl; any sharing of one instance has to
    // come from how this factory is wrapped.
    return newInstance(applicationComponentProvider.get());
  }

  public static SessionComponentProviderImpl_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider) {
    return new SessionComponentProviderImpl_Factory(applicationComponentProvider);
  }

  public static SessionComponentProviderImpl newInstance(ApplicationComponent applicationComponent) {
    return new SessionComponentProviderImpl(applicationComponent);
  }
}
