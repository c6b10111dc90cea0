/*
 * Supplies the Boolean for KeyModule's map entry. Both get() and the static provide() defer to
 * KeyModule.provide(), which returns true.
 */
package com.telsavik.airtable.feat.homescreen.recentapps;

import dagger.internal.Factory;

public final class RecentAppsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecentAppsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecentAppsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create() call. Java class loading rules make
   * INSTANCE a single shared object from then on.
   */
  private static final class InstanceHolder {
    static final RecentAppsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentAppsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
