/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. Both get() and the static
 * provide() delegate to KeyModule.provide(), and create() always returns the same shared,
 * stateless instance.
 */
package com.telsavik.airtable.activity.homescreen.home;

import dagger.internal.Factory;

public final class HomescreenHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomescreenHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomescreenHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first runs, and JVM class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final HomescreenHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomescreenHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
