/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. get() delegates to provide, which
 * always returns true. create returns one shared instance that is built when the holder class is
 * first loaded.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal;

import dagger.internal.Factory;

public final class CalendarDayModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarDayModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarDayModalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading is deferred until create first reads INSTANCE, and the JVM initializes the class only
   * once.
   */
  private static final class InstanceHolder {
    static final CalendarDayModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarDayModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
