/*
 * Supplies an okhttp3 CookieJar built by SyncProxyModule.Companion.provideCookieJar from an
 * AirtableTestUtils provider and a server URL. The server URL is resolved to a String on every
 * get() call. The AirtableTestUtils provider, by contrast, is handed over unresolved, so the
 * module decides whether that object is ever built.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.test.AirtableTestUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.CookieJar;

public final class SyncProxyModule_Companion_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final Provider<AirtableTestUtils> testUtilsProvider;

  private final Provider<String> serverUrlProvider;

  public SyncProxyModule_Companion_ProvideCookieJarFactory(
      Provider<AirtableTestUtils> testUtilsProvider, Provider<String> serverUrlProvider) {
    this.testUtilsProvider = testUtilsProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public CookieJar get() {
    // Only serverUrlProvider is resolved here; testUtilsProvider goes in as the Provider itself.
    // The test utilities object is therefore never created unless the module calls get() on that
    // provider.
    return provideCookieJar(testUtilsProvider, serverUrlProvider.get());
  }

  public static SyncProxyModule_Companion_ProvideCookieJarFactory create(
      Provider<AirtableTestUtils> testUtilsProvider, Provider<String> serverUrlProvider) {
    return new SyncProxyModule_Companion_ProvideCookieJarFactory(testUtilsProvider, serverUrlProvider);
  }

  /**
   * This method takes a javax.inject.Provider, and get() passes its dagger.internal.Provider field
   * here directly, which compiles only because that field's type can be used as a
   * javax.inject.Provider.
   */
  public static CookieJar provideCookieJar(
      javax.inject.Provider<AirtableTestUtils> testUtilsProvider, String serverUrl) {
    return Preconditions.checkNotNullFromProvides(SyncProxyModule.Companion.provideCookieJar(testUtilsProvider, serverUrl));
  }
}
