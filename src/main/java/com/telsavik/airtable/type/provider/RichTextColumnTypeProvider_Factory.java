/*
 * Builds RichTextColumnTypeProvider objects from the application context, a Navigator, the session
 * manager and Json. Unlike most factories in this package, it takes no CellValueRepository.
 * Providers are kept in final fields, get() resolves all four, newInstance performs construction,
 * and create is a static wrapper around the factory constructor.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class RichTextColumnTypeProvider_Factory implements Factory<RichTextColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Provider of the Navigator, read once per get() call, so each built object receives whatever
   * instance the provider gives at that time.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<Json> jsonProvider;

  public RichTextColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.navigatorProvider = navigatorProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public RichTextColumnTypeProvider get() {
    // Returns a new RichTextColumnTypeProvider each time. Providers are queried context first and
    // Json last.
    return newInstance(applicationContextProvider.get(), navigatorProvider.get(), mobileSessionManagerProvider.get(), jsonProvider.get());
  }

  public static RichTextColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<Navigator> navigatorProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider, Provider<Json> jsonProvider) {
    return new RichTextColumnTypeProvider_Factory(applicationContextProvider, navigatorProvider, mobileSessionManagerProvider, jsonProvider);
  }

  public static RichTextColumnTypeProvider newInstance(Context applicationContext,
      Navigator navigator, MobileSessionManager mobileSessionManager, Json json) {
    return new RichTextColumnTypeProvider(applicationContext, navigator, mobileSessionManager, json);
  }
}
