/*
 * Supplies a Gson instance by calling the companion module's provideGson() and rejecting a null
 * result; the factory holds no state, so create() always hands back one lazily created shared
 * instance.
 */
package com.telsavik.airtable.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ApplicationModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideGson());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideGsonFactory INSTANCE = new ApplicationModule_Companion_ProvideGsonFactory();
  }
}
