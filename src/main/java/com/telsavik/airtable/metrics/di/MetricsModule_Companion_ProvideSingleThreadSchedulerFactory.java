/*
 * Supplies the Scheduler from MetricsModule.Companion.provideSingleThreadScheduler. It has no
 * dependencies, so create() returns one shared factory instance.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MetricsModule_Companion_ProvideSingleThreadSchedulerFactory implements Factory<Scheduler> {
  /**
   * This factory holds no state, so whether callers get one scheduler or a new one each time
   * depends on the module method.
   */
  @Override
  public Scheduler get() {
    return provideSingleThreadScheduler();
  }

  public static MetricsModule_Companion_ProvideSingleThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideSingleThreadScheduler() {
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideSingleThreadScheduler());
  }

  private static final class InstanceHolder {
    static final MetricsModule_Companion_ProvideSingleThreadSchedulerFactory INSTANCE = new MetricsModule_Companion_ProvideSingleThreadSchedulerFactory();
  }
}
