/*
 * Supplies the IO CoroutineDispatcher by asking AirtableCoroutineDispatchersModule.INSTANCE for it
 * on every get() call.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AirtableCoroutineDispatchersModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static AirtableCoroutineDispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // checkNotNullFromProvides throws a NullPointerException rather than let a null dispatcher
    // reach a consumer, so the failure shows up at injection time and not later at first use.
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineDispatchersModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    static final AirtableCoroutineDispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new AirtableCoroutineDispatchersModule_ProvidesIoDispatcherFactory();
  }
}
