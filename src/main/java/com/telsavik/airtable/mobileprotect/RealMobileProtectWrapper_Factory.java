/*
 * Dagger factory that builds a RealMobileProtectWrapper from an application Context. get()
 * resolves the Context through the provider on every call, while the static newInstance builds the
 * wrapper from a Context the caller already holds.
 */
package com.telsavik.airtable.mobileprotect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealMobileProtectWrapper_Factory implements Factory<RealMobileProtectWrapper> {
  private final Provider<Context> applicationContextProvider;

  public RealMobileProtectWrapper_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RealMobileProtectWrapper get() {
    // Each call asks the provider again and constructs a new wrapper, since the factory keeps no
    // instance.
    return newInstance(applicationContextProvider.get());
  }

  public static RealMobileProtectWrapper_Factory create(Provider<Context> applicationContextProvider) {
    return new RealMobileProtectWrapper_Factory(applicationContextProvider);
  }

  public static RealMobileProtectWrapper newInstance(Context applicationContext) {
    return new RealMobileProtectWrapper(applicationContext);
  }
}
