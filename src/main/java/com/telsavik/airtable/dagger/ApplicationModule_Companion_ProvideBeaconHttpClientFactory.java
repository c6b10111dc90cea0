/*
 * Supplies the BeaconHttpClient by asking ApplicationModule.Companion to take it from a
 * MetricsComponent. The component is obtained through a held provider when get() runs, so each
 * factory instance is tied to the provider it was built with, and create() constructs a new one.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient;
import com.telsavik.airtable.metrics.di.MetricsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvideBeaconHttpClientFactory implements Factory<BeaconHttpClient> {
  private final Provider<MetricsComponent> metricsComponentProvider;

  public ApplicationModule_Companion_ProvideBeaconHttpClientFactory(
      Provider<MetricsComponent> metricsComponentProvider) {
    this.metricsComponentProvider = metricsComponentProvider;
  }

  @Override
  public BeaconHttpClient get() {
    return provideBeaconHttpClient(metricsComponentProvider.get());
  }

  public static ApplicationModule_Companion_ProvideBeaconHttpClientFactory create(
      Provider<MetricsComponent> metricsComponentProvider) {
    return new ApplicationModule_Companion_ProvideBeaconHttpClientFactory(metricsComponentProvider);
  }

  /**
   * Can be called directly when a component is already at hand; a null client from the module
   * throws NullPointerException.
   */
  public static BeaconHttpClient provideBeaconHttpClient(MetricsComponent metricsComponent) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideBeaconHttpClient(metricsComponent));
  }
}
