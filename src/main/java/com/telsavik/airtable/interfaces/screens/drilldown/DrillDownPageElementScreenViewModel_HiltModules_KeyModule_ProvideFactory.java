/*
 * Adapts KeyModule.provide to a Factory of Boolean: get forwards to the static provide, which
 * yields true. create returns one instance shared by all callers, built lazily by the holder class
 * because the factory carries no state.
 */
package com.telsavik.airtable.interfaces.screens.drilldown;

import dagger.internal.Factory;

public final class DrillDownPageElementScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrillDownPageElementScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrillDownPageElementScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create call, when InstanceHolder initializes; the JVM runs that
     * initialization only once.
     */
    static final DrillDownPageElementScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrillDownPageElementScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
