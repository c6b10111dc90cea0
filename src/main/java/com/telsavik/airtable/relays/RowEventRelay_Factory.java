/*
 * Supplies RowEventRelay instances through the Dagger Factory interface. get() asks the scope
 * provider for a CoroutineScope on each call and hands it to newInstance(), which calls the relay
 * constructor.
 */
package com.telsavik.airtable.relays;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RowEventRelay_Factory implements Factory<RowEventRelay> {
  private final Provider<CoroutineScope> scopeProvider;

  public RowEventRelay_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RowEventRelay get() {
    // Each call builds a fresh relay, and no instance is kept.
    return newInstance(scopeProvider.get());
  }

  public static RowEventRelay_Factory create(Provider<CoroutineScope> scopeProvider) {
    return new RowEventRelay_Factory(scopeProvider);
  }

  public static RowEventRelay newInstance(CoroutineScope scope) {
    return new RowEventRelay(scope);
  }
}
