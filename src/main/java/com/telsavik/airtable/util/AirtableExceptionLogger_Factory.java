/*
 * Creates AirtableExceptionLogger with a ConnectivityInfoProvider. get resolves that dependency
 * from a Dagger provider before calling the constructor, while newInstance takes an instance that
 * is already resolved.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirtableExceptionLogger_Factory implements Factory<AirtableExceptionLogger> {
  /**
   * Despite its name, this field is a Dagger Provider that wraps the ConnectivityInfoProvider; get
   * unwraps it once per call.
   */
  private final Provider<ConnectivityInfoProvider> connectivityInfoProvider;

  public AirtableExceptionLogger_Factory(
      Provider<ConnectivityInfoProvider> connectivityInfoProvider) {
    this.connectivityInfoProvider = connectivityInfoProvider;
  }

  @Override
  public AirtableExceptionLogger get() {
    // A new logger is built per call with whatever connectivity source the provider currently
    // returns.
    return newInstance(connectivityInfoProvider.get());
  }

  public static AirtableExceptionLogger_Factory create(
      Provider<ConnectivityInfoProvider> connectivityInfoProvider) {
    return new AirtableExceptionLogger_Factory(connectivityInfoProvider);
  }

  public static AirtableExceptionLogger newInstance(
      ConnectivityInfoProvider connectivityInfoProvider) {
    return new AirtableExceptionLogger(connectivityInfoProvider);
  }
}
