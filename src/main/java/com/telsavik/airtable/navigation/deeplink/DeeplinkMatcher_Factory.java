/*
 * Supplies DeeplinkMatcher instances that depend only on a server URL string. get reads that
 * string from its provider on every call, so each matcher is built with whatever URL the provider
 * returns at that time.
 */
package com.telsavik.airtable.navigation.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkMatcher_Factory implements Factory<DeeplinkMatcher> {
  private final Provider<String> serverUrlProvider;

  public DeeplinkMatcher_Factory(Provider<String> serverUrlProvider) {
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public DeeplinkMatcher get() {
    return newInstance(serverUrlProvider.get());
  }

  public static DeeplinkMatcher_Factory create(Provider<String> serverUrlProvider) {
    return new DeeplinkMatcher_Factory(serverUrlProvider);
  }

  public static DeeplinkMatcher newInstance(String serverUrl) {
    return new DeeplinkMatcher(serverUrl);
  }
}
