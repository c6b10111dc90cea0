/*
 * Supplies a Moshi instance by calling the companion module's provideMoshi() and rejecting a null
 * result; the factory holds no state, so create() always returns the one lazily built shared
 * instance.
 */
package com.telsavik.airtable.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ApplicationModule_Companion_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideMoshiFactory INSTANCE = new ApplicationModule_Companion_ProvideMoshiFactory();
  }
}
