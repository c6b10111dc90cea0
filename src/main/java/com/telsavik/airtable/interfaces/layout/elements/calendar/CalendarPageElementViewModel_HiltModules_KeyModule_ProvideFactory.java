/*
 * Dagger factory for KeyModule's key-set entry: provide returns the true from
 * CalendarPageElementViewModel_HiltModules.KeyModule.provide, and get returns it boxed. create
 * returns one shared instance because the factory holds no state.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

import dagger.internal.Factory;

public final class CalendarPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CalendarPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
