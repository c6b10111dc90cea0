/*
 * Exposes the main-thread RxJava Scheduler from AirtableSchedulersModule.Companion as a Dagger
 * factory with no dependencies. Because the factory has no state, create() hands every caller the
 * same shared instance.
 */
package com.telsavik.airtable.dagger.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AirtableSchedulersModule_Companion_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideMainThreadScheduler();
  }

  public static AirtableSchedulersModule_Companion_ProvideMainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainThreadScheduler() {
    // Each call asks the module again, and checkNotNullFromProvides throws if it returns null.
    return Preconditions.checkNotNullFromProvides(AirtableSchedulersModule.Companion.provideMainThreadScheduler());
  }

  /**
   * The JVM initializes this holder on its first access from create(), so the single factory
   * instance is made lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    static final AirtableSchedulersModule_Companion_ProvideMainThreadSchedulerFactory INSTANCE = new AirtableSchedulersModule_Companion_ProvideMainThreadSchedulerFactory();
  }
}
