/*
 * Supplies a MobileSessionMutator through SessionModule.Companion.provideSessionMutator from three
 * inputs: a MobileSession, a MobileSessionManager and an AirtableBus. Each input is resolved from
 * its own Provider on every get(), and a null result is rejected.
 * LoggedInModule_Companion_ProvideMobileSessionMutatorFactory yields the same type from a
 * ModelProvider instead, so the two are separate routes to a mutator.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.MobileSessionMutator;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.sync.AirtableBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionMutatorFactory implements Factory<MobileSessionMutator> {
  private final Provider<MobileSession> mobileSessionProvider;

  /**
   * Typed to match the output of SessionModule_Companion_ProvideMobileSessionManagerFactory, so
   * that factory can fill this slot.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<AirtableBus> airtableBusProvider;

  public SessionModule_Companion_ProvideSessionMutatorFactory(
      Provider<MobileSession> mobileSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableBus> airtableBusProvider) {
    this.mobileSessionProvider = mobileSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.airtableBusProvider = airtableBusProvider;
  }

  @Override
  public MobileSessionMutator get() {
    // Inputs are resolved in argument order: session, then manager, then bus.
    return provideSessionMutator(mobileSessionProvider.get(), sessionManagerProvider.get(), airtableBusProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionMutatorFactory create(
      Provider<MobileSession> mobileSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableBus> airtableBusProvider) {
    return new SessionModule_Companion_ProvideSessionMutatorFactory(mobileSessionProvider, sessionManagerProvider, airtableBusProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static MobileSessionMutator provideSessionMutator(MobileSession mobileSession,
      MobileSessionManager sessionManager, AirtableBus bus) {
    return Preconditions.checkNotNull(SessionModule.Companion.provideSessionMutator(mobileSession, sessionManager, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
