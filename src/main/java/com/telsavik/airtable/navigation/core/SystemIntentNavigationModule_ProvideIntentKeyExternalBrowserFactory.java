/*
 * Dagger factory that exposes the external-browser IntentResolver from the
 * SystemIntentNavigationModule singleton. One shared factory, created lazily through the holder
 * class, serves every create call.
 */
package com.telsavik.airtable.navigation.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemIntentNavigationModule_ProvideIntentKeyExternalBrowserFactory implements Factory<IntentResolver<?>> {
  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyExternalBrowser();
  }

  public static SystemIntentNavigationModule_ProvideIntentKeyExternalBrowserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver<?> provideIntentKeyExternalBrowser() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this factory never receive a null resolver.
    return Preconditions.checkNotNullFromProvides(SystemIntentNavigationModule.INSTANCE.provideIntentKeyExternalBrowser());
  }

  private static final class InstanceHolder {
    static final SystemIntentNavigationModule_ProvideIntentKeyExternalBrowserFactory INSTANCE = new SystemIntentNavigationModule_ProvideIntentKeyExternalBrowserFactory();
  }
}
