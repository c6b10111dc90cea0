/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. get() delegates to provide, which
 * always returns true. create returns one shared instance held in a holder class.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week;

import dagger.internal.Factory;

public final class CalendarWeekViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarWeekViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarWeekViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first call to create, so INSTANCE is built once, at that
   * point.
   */
  private static final class InstanceHolder {
    static final CalendarWeekViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarWeekViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
