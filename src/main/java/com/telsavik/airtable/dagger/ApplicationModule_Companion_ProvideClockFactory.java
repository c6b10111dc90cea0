/*
 * Supplies the java.time.Clock from ApplicationModule.Companion. get() returns whatever the module
 * method gives on that call, after a null check, and create() returns the one shared factory.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

public final class ApplicationModule_Companion_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static ApplicationModule_Companion_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideClock());
  }

  private static final class InstanceHolder {
    static final ApplicationModule_Companion_ProvideClockFactory INSTANCE = new ApplicationModule_Companion_ProvideClockFactory();
  }
}
