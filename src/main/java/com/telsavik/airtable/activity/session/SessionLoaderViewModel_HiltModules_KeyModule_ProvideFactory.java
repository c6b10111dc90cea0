/*
 * Exposes KeyModule.provide's value as a Dagger Factory<Boolean>; create always returns the one
 * shared instance.
 */
package com.telsavik.airtable.activity.session;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SessionLoaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionLoaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // This delegates straight to the module method, so it always returns true.
  public static boolean provide() {
    return SessionLoaderViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only when INSTANCE is first accessed, which gives a lazy,
  // thread-safe singleton without any locking.
  private static final class InstanceHolder {
    static final SessionLoaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionLoaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
