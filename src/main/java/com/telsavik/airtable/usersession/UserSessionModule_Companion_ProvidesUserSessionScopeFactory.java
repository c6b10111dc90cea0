/*
 * Supplies the user-session coroutine scope by delegating to the companion of UserSessionModule,
 * which derives the scope from a UserSessionRepository taken from the provider. The rule for
 * building the scope lives in that companion method; this class only resolves the dependency and
 * enforces a non-null result.
 */
package com.telsavik.airtable.usersession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserSessionModule_Companion_ProvidesUserSessionScopeFactory implements Factory<CoroutineScope> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public UserSessionModule_Companion_ProvidesUserSessionScopeFactory(
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesUserSessionScope(userSessionRepositoryProvider.get());
  }

  public static UserSessionModule_Companion_ProvidesUserSessionScopeFactory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new UserSessionModule_Companion_ProvidesUserSessionScopeFactory(userSessionRepositoryProvider);
  }

  public static CoroutineScope providesUserSessionScope(
      UserSessionRepository userSessionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing scope fails here rather than later where the scope is used.
    return Preconditions.checkNotNullFromProvides(UserSessionModule.Companion.providesUserSessionScope(userSessionRepository));
  }
}
