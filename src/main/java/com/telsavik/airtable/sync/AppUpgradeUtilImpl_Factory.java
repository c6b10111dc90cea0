/*
 * Dagger factory that builds AppUpgradeUtilImpl from shared preferences and a Context. It resolves
 * both providers on every get() and delegates construction to newInstance.
 */
package com.telsavik.airtable.sync;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppUpgradeUtilImpl_Factory implements Factory<AppUpgradeUtilImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppUpgradeUtilImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpgradeUtilImpl get() {
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AppUpgradeUtilImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new AppUpgradeUtilImpl_Factory(sharedPreferencesProvider, contextProvider);
  }

  /**
   * The argument order, preferences then context, mirrors the constructor, and create and get keep
   * that same order.
   */
  public static AppUpgradeUtilImpl newInstance(SharedPreferences sharedPreferences,
      Context context) {
    return new AppUpgradeUtilImpl(sharedPreferences, context);
  }
}
