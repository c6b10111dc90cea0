/*
 * Supplies the ElkHttpClient that ApplicationModule.Companion takes from a MetricsComponent. The
 * component provider is fixed at construction and read on each get(), and the module's result is
 * null-checked before it is returned.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient;
import com.telsavik.airtable.metrics.di.MetricsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvideElkHttpClientFactory implements Factory<ElkHttpClient> {
  private final Provider<MetricsComponent> metricsComponentProvider;

  public ApplicationModule_Companion_ProvideElkHttpClientFactory(
      Provider<MetricsComponent> metricsComponentProvider) {
    this.metricsComponentProvider = metricsComponentProvider;
  }

  @Override
  public ElkHttpClient get() {
    return provideElkHttpClient(metricsComponentProvider.get());
  }

  /**
   * Builds a fresh factory on every call, because each factory carries its own component provider;
   * no instance is shared.
   */
  public static ApplicationModule_Companion_ProvideElkHttpClientFactory create(
      Provider<MetricsComponent> metricsComponentProvider) {
    return new ApplicationModule_Companion_ProvideElkHttpClientFactory(metricsComponentProvider);
  }

  public static ElkHttpClient provideElkHttpClient(MetricsComponent metricsComponent) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideElkHttpClient(metricsComponent));
  }
}
