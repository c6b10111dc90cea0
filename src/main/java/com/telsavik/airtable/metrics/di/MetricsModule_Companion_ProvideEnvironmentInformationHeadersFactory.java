/*
 * Supplies the interceptor that adds environment information headers, built from the app version
 * string. get reads the version from its provider on each call. The metrics component instead
 * calls the static method with its stored androidAppVersion when it assembles the HTTP client's
 * interceptor set.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class MetricsModule_Companion_ProvideEnvironmentInformationHeadersFactory implements Factory<Interceptor> {
  private final Provider<String> appVersionProvider;

  public MetricsModule_Companion_ProvideEnvironmentInformationHeadersFactory(
      Provider<String> appVersionProvider) {
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public Interceptor get() {
    return provideEnvironmentInformationHeaders(appVersionProvider.get());
  }

  public static MetricsModule_Companion_ProvideEnvironmentInformationHeadersFactory create(
      Provider<String> appVersionProvider) {
    return new MetricsModule_Companion_ProvideEnvironmentInformationHeadersFactory(appVersionProvider);
  }

  public static Interceptor provideEnvironmentInformationHeaders(String appVersion) {
    // Throws if the module method returns null, so the interceptor set never holds a null entry.
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideEnvironmentInformationHeaders(appVersion));
  }
}
