/*
 * Builds StringUtils instances from a server URL string supplied by a provider.
 */
package com.telsavik.airtable.common.ui.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringUtils_Factory implements Factory<StringUtils> {
  private final Provider<String> serverUrlProvider;

  public StringUtils_Factory(Provider<String> serverUrlProvider) {
    this.serverUrlProvider = serverUrlProvider;
  }

  /**
   * Each call reads the URL from the provider again and returns a fresh StringUtils; newInstance
   * does the same from an explicit string.
   */
  @Override
  public StringUtils get() {
    return newInstance(serverUrlProvider.get());
  }

  public static StringUtils_Factory create(Provider<String> serverUrlProvider) {
    return new StringUtils_Factory(serverUrlProvider);
  }

  public static StringUtils newInstance(String serverUrl) {
    return new StringUtils(serverUrl);
  }
}
