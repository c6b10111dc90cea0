/*
 * Supplies a MobileSession: get() resolves a ModelProvider from the stored Provider, hands it to
 * LoggedInModule.Companion.provideMobileSession and insists the result is not null.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.MobileSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInModule_Companion_ProvideMobileSessionFactory implements Factory<MobileSession> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideMobileSessionFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MobileSession get() {
    return provideMobileSession(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideMobileSessionFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideMobileSessionFactory(providerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module returns null, so callers of get() never receive a null session.
   */
  public static MobileSession provideMobileSession(ModelProvider provider) {
    return Preconditions.checkNotNull(LoggedInModule.Companion.provideMobileSession(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
