/*
 * Exposes AirtableSchedulers.Companion's main-thread Scheduler as a stateless Dagger Factory.
 * create always returns one shared instance held in a nested holder class. get asks the companion
 * again on each call and throws NullPointerException if it answers null.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AirtableSchedulers_Companion_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideMainThreadScheduler();
  }

  public static AirtableSchedulers_Companion_ProvideMainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainThreadScheduler() {
    return Preconditions.checkNotNull(AirtableSchedulers.Companion.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder on first access, so the shared instance is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final AirtableSchedulers_Companion_ProvideMainThreadSchedulerFactory INSTANCE = new AirtableSchedulers_Companion_ProvideMainThreadSchedulerFactory();
  }
}
