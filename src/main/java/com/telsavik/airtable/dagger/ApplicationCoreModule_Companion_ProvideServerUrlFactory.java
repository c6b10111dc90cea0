/*
 * Supplies the server URL String that ApplicationCoreModule.Companion derives from an Android
 * Context. The Context comes from a provider held by each factory instance, so create() builds a
 * new factory instead of sharing one.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationCoreModule_Companion_ProvideServerUrlFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ApplicationCoreModule_Companion_ProvideServerUrlFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is looked up on every call, not at construction, and a null URL raises
   * NullPointerException.
   */
  @Override
  public String get() {
    return provideServerUrl(contextProvider.get());
  }

  public static ApplicationCoreModule_Companion_ProvideServerUrlFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationCoreModule_Companion_ProvideServerUrlFactory(contextProvider);
  }

  public static String provideServerUrl(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationCoreModule.Companion.provideServerUrl(context));
  }
}
