/*
 * Sets the navigator field of a LogoutActivity from a Navigator provider. injectMembers fetches
 * one Navigator per call and hands it to the static injectNavigator, which other injectors can
 * also call directly.
 */
package com.telsavik.airtable.activity.logout;

import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<Navigator> navigatorProvider;

  public LogoutActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LogoutActivity> create(Provider<Navigator> navigatorProvider) {
    return new LogoutActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // get() runs on every injection, so whether two activities share a Navigator depends on the
    // provider's binding scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.logout.LogoutActivity.navigator")
  public static void injectNavigator(LogoutActivity instance, Navigator navigator) {
    // A direct field write, so the field must be reachable from this package and cannot be
    // private.
    instance.navigator = navigator;
  }
}
