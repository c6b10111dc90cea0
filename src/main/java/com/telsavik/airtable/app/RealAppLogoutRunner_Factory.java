/*
 * Builds RealAppLogoutRunner from a Context and a Navigator, each fetched from its provider on
 * every get call. newInstance holds the constructor call, so get and any direct caller of
 * newInstance build the runner the same way, and no instance is cached here.
 */
package com.telsavik.airtable.app;

import android.content.Context;

import com.telsavik.airtable.navigation.core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealAppLogoutRunner_Factory implements Factory<RealAppLogoutRunner> {
  // Whatever Context this provider returns is passed straight to the runner; this class does not
  // convert it to the application context.
  private final Provider<Context> applicationContextProvider;

  private final Provider<Navigator> navigatorProvider;

  public RealAppLogoutRunner_Factory(Provider<Context> applicationContextProvider,
      Provider<Navigator> navigatorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RealAppLogoutRunner get() {
    return newInstance(applicationContextProvider.get(), navigatorProvider.get());
  }

  public static RealAppLogoutRunner_Factory create(
      Provider<Context> applicationContextProvider, Provider<Navigator> navigatorProvider) {
    return new RealAppLogoutRunner_Factory(applicationContextProvider, navigatorProvider);
  }

  public static RealAppLogoutRunner newInstance(Context applicationContext, Navigator navigator) {
    return new RealAppLogoutRunner(applicationContext, navigator);
  }
}
