/*
 * Supplies the release set of OkHttp Interceptors from the ReleaseHttpClientsModule singleton; the
 * factory has no fields, so one shared instance serves every caller.
 */
package com.telsavik.airtable.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class ReleaseHttpClientsModule_ProvideInterceptorsFactory implements Factory<Set<Interceptor>> {
  @Override
  public Set<Interceptor> get() {
    return provideInterceptors();
  }

  public static ReleaseHttpClientsModule_ProvideInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Interceptor> provideInterceptors() {
    return Preconditions.checkNotNullFromProvides(ReleaseHttpClientsModule.INSTANCE.provideInterceptors());
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and class initialization
   * runs once, so every create() returns the same object.
   */
  private static final class InstanceHolder {
    static final ReleaseHttpClientsModule_ProvideInterceptorsFactory INSTANCE = new ReleaseHttpClientsModule_ProvideInterceptorsFactory();
  }
}
