/*
 * Exposes ApplicationModule.Companion_2's debug flag as a stateless Dagger Factory of Boolean.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

public final class ApplicationModule_Companion_ProvideIsDebugFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsDebug();
  }

  public static ApplicationModule_Companion_ProvideIsDebugFactory create() {
    // Every caller receives the one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive, which get then boxes into a Boolean.
   */
  public static boolean provideIsDebug() {
    return ApplicationModule.Companion_2.provideIsDebug();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideIsDebugFactory INSTANCE = new ApplicationModule_Companion_ProvideIsDebugFactory();
  }
}
