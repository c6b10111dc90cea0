/*
 * Exposes the IO RxJava Scheduler from AirtableSchedulersModule.Companion through a Dagger factory
 * that has no dependencies. create() returns one shared stateless instance.
 */
package com.telsavik.airtable.dagger.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AirtableSchedulersModule_Companion_ProvidesIoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return providesIoScheduler();
  }

  public static AirtableSchedulersModule_Companion_ProvidesIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler providesIoScheduler() {
    // This goes back to the module on every get(), and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AirtableSchedulersModule.Companion.providesIoScheduler());
  }

  /**
   * The holder class is loaded only when create() first touches INSTANCE, which gives lazy and
   * thread-safe construction of the singleton.
   */
  private static final class InstanceHolder {
    static final AirtableSchedulersModule_Companion_ProvidesIoSchedulerFactory INSTANCE = new AirtableSchedulersModule_Companion_ProvidesIoSchedulerFactory();
  }
}
