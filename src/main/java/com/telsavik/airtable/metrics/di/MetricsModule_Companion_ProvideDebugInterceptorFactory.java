/*
 * Supplies the debug interceptor. The factory takes no inputs, so one shared instance is held
 * lazily in a nested holder class, while each get still calls the module method.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class MetricsModule_Companion_ProvideDebugInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideDebugInterceptor();
  }

  public static MetricsModule_Companion_ProvideDebugInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideDebugInterceptor() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideDebugInterceptor());
  }

  private static final class InstanceHolder {
    static final MetricsModule_Companion_ProvideDebugInterceptorFactory INSTANCE = new MetricsModule_Companion_ProvideDebugInterceptorFactory();
  }
}
