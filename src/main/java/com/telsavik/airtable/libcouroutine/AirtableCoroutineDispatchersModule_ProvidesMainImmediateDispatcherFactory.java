/*
 * Supplies the immediate variant of the main CoroutineDispatcher by asking
 * AirtableCoroutineDispatchersModule.INSTANCE on each get(), with a non-null check on the result.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AirtableCoroutineDispatchersModule_ProvidesMainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static AirtableCoroutineDispatchersModule_ProvidesMainImmediateDispatcherFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineDispatchersModule.INSTANCE.providesMainImmediateDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is initialized, which happens the first time create() reads it.
     * This gives one lazily built, shared factory without explicit locking.
     */
    static final AirtableCoroutineDispatchersModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new AirtableCoroutineDispatchersModule_ProvidesMainImmediateDispatcherFactory();
  }
}
