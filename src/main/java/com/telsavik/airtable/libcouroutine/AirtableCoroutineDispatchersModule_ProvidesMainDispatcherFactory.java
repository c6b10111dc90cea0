/*
 * Supplies the main CoroutineDispatcher. get() and the static providesMainDispatcher() both call
 * the module's method each time, while create() returns one stateless shared factory.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AirtableCoroutineDispatchersModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static AirtableCoroutineDispatchersModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    // A null from the module becomes a NullPointerException here instead of being injected into
    // dependents.
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineDispatchersModule.INSTANCE.providesMainDispatcher());
  }

  private static final class InstanceHolder {
    static final AirtableCoroutineDispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new AirtableCoroutineDispatchersModule_ProvidesMainDispatcherFactory();
  }
}
