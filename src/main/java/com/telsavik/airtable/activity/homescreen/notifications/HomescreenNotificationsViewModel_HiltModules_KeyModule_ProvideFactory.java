/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, with get() boxing the constant true.
 * create returns a single shared instance because the factory holds no state.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

import dagger.internal.Factory;

public final class HomescreenNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomescreenNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomescreenNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create first runs. JVM class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final HomescreenNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomescreenNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
