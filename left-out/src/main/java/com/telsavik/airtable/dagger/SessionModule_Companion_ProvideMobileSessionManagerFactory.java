/*
 * Supplies a MobileSessionManager built from a MobileSession and a ForeignTableRowsRepository
 * through SessionModule.Companion.provideMobileSessionManager. get() resolves both inputs from
 * their Providers, and a null result is rejected. Its output type is the manager that
 * SessionModule_Companion_ProvideSessionMutatorFactory expects as an input.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.lib.ForeignTableRowsRepository;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.session.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideMobileSessionManagerFactory implements Factory<MobileSessionManager> {
  private final Provider<MobileSession> mobileSessionProvider;

  private final Provider<ForeignTableRowsRepository> repoProvider;

  public SessionModule_Companion_ProvideMobileSessionManagerFactory(
      Provider<MobileSession> mobileSessionProvider,
      Provider<ForeignTableRowsRepository> repoProvider) {
    this.mobileSessionProvider = mobileSessionProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MobileSessionManager get() {
    // Java evaluates arguments left to right, so the MobileSession is requested before the
    // repository; if the first Provider throws, the second is never asked.
    return provideMobileSessionManager(mobileSessionProvider.get(), repoProvider.get());
  }

  public static SessionModule_Companion_ProvideMobileSessionManagerFactory create(
      Provider<MobileSession> mobileSessionProvider,
      Provider<ForeignTableRowsRepository> repoProvider) {
    return new SessionModule_Companion_ProvideMobileSessionManagerFactory(mobileSessionProvider, repoProvider);
  }

  /**
   * A null result makes checkNotNull throw a NullPointerException with the message below.
   */
  public static MobileSessionManager provideMobileSessionManager(MobileSession mobileSession,
      ForeignTableRowsRepository repo) {
    return Preconditions.checkNotNull(SessionModule.Companion.provideMobileSessionManager(mobileSession, repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
