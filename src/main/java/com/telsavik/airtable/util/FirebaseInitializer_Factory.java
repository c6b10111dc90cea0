/*
 * Builds FirebaseInitializer from an Android Context and a String, each taken from its own
 * provider. get resolves both and calls newInstance, which passes them straight to the
 * constructor.
 */
package com.telsavik.airtable.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseInitializer_Factory implements Factory<FirebaseInitializer> {
  private final Provider<Context> contextProvider;

  /**
   * This factory binds the String by type alone; which string the component supplies is decided
   * where the factory is created.
   */
  private final Provider<String> appIdResourceProvider;

  public FirebaseInitializer_Factory(Provider<Context> contextProvider,
      Provider<String> appIdResourceProvider) {
    this.contextProvider = contextProvider;
    this.appIdResourceProvider = appIdResourceProvider;
  }

  @Override
  public FirebaseInitializer get() {
    // Context is resolved before the string, in constructor order, and a new initializer is made
    // per call.
    return newInstance(contextProvider.get(), appIdResourceProvider.get());
  }

  public static FirebaseInitializer_Factory create(Provider<Context> contextProvider,
      Provider<String> appIdResourceProvider) {
    return new FirebaseInitializer_Factory(contextProvider, appIdResourceProvider);
  }

  public static FirebaseInitializer newInstance(Context context, String appIdResource) {
    return new FirebaseInitializer(context, appIdResource);
  }
}
