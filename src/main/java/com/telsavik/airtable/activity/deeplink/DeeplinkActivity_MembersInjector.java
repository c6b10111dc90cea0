/*
 * Sets the UI mode provider and navigator fields of a DeeplinkActivity from two stored providers,
 * resolving each with get() when injectMembers runs. Unlike the debug activity's injector, it
 * writes only fields of DeeplinkActivity itself and delegates to no supertype injector.
 */
package com.telsavik.airtable.activity.deeplink;

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<Navigator> navigatorProvider;

  public DeeplinkActivity_MembersInjector(Provider<UiModeProvider> uiModeProvider,
      Provider<Navigator> navigatorProvider) {
    this.uiModeProvider = uiModeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DeeplinkActivity> create(Provider<UiModeProvider> uiModeProvider,
      Provider<Navigator> navigatorProvider) {
    return new DeeplinkActivity_MembersInjector(uiModeProvider, navigatorProvider);
  }

  // UI mode is set before the navigator, so if its provider throws, the navigator stays
  // unassigned.
  @Override
  public void injectMembers(DeeplinkActivity instance) {
    injectUiModeProvider(instance, uiModeProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Assigns the field directly, which requires it to be accessible from this package. Each static
  // setter can also be called on its own.
  @InjectedFieldSignature("com.telsavik.airtable.activity.deeplink.DeeplinkActivity.uiModeProvider")
  public static void injectUiModeProvider(DeeplinkActivity instance,
      UiModeProvider uiModeProvider) {
    instance.uiModeProvider = uiModeProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.deeplink.DeeplinkActivity.navigator")
  public static void injectNavigator(DeeplinkActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
