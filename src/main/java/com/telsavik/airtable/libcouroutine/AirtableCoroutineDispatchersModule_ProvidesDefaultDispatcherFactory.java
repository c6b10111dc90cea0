/*
 * Hands out the default CoroutineDispatcher taken from the AirtableCoroutineDispatchersModule
 * singleton, and fails on a null check if the module returns null.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AirtableCoroutineDispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static AirtableCoroutineDispatchersModule_ProvidesDefaultDispatcherFactory create(
      ) {
    // The factory holds no state, so one shared instance is returned. The holder class is first
    // initialized when this line reads it, and the JVM makes that initialization thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineDispatchersModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    static final AirtableCoroutineDispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new AirtableCoroutineDispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
