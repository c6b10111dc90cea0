package com.telsavik.airtable.activity.homescreen.home;

import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Sets the navigator field on the fragment; the field must stay non-private and named navigator
 * for the assignment below to compile.
 */
public final class HomescreenHomeFragment_MembersInjector implements MembersInjector<HomescreenHomeFragment> {
  private final Provider<Navigator> navigatorProvider;

  public HomescreenHomeFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HomescreenHomeFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new HomescreenHomeFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(HomescreenHomeFragment instance) {
    // A fresh navigator is fetched from the provider on every injection call.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so callers can inject a navigator they already hold without building an injector.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment.navigator")
  public static void injectNavigator(HomescreenHomeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
