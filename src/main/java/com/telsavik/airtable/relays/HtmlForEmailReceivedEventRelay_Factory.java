/*
 * Builds HtmlForEmailReceivedEventRelay instances by taking a CoroutineScope from the stored
 * provider on each get() call and passing it to newInstance(). newInstance() can also be called
 * directly when a scope is already at hand.
 */
package com.telsavik.airtable.relays;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HtmlForEmailReceivedEventRelay_Factory implements Factory<HtmlForEmailReceivedEventRelay> {
  private final Provider<CoroutineScope> scopeProvider;

  public HtmlForEmailReceivedEventRelay_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public HtmlForEmailReceivedEventRelay get() {
    // This factory caches nothing, so each call yields a new relay.
    return newInstance(scopeProvider.get());
  }

  public static HtmlForEmailReceivedEventRelay_Factory create(
      Provider<CoroutineScope> scopeProvider) {
    return new HtmlForEmailReceivedEventRelay_Factory(scopeProvider);
  }

  public static HtmlForEmailReceivedEventRelay newInstance(CoroutineScope scope) {
    return new HtmlForEmailReceivedEventRelay(scope);
  }
}
