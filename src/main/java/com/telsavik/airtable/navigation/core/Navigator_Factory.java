/*
 * Dagger factory that builds a Navigator from a map that pairs each IntentKey subclass with a
 * provider of its IntentResolver. The map is fetched again from its provider on every get call.
 */
package com.telsavik.airtable.navigation.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class Navigator_Factory implements Factory<Navigator> {
  /**
   * Map values are javax.inject providers, so no resolver has to be built when the Navigator is
   * built. Because keys are Class objects, each IntentKey type maps to at most one resolver
   * provider.
   */
  private final Provider<Map<Class<? extends IntentKey>, javax.inject.Provider<IntentResolver<?>>>> intentKeysMapProvider;

  public Navigator_Factory(
      Provider<Map<Class<? extends IntentKey>, javax.inject.Provider<IntentResolver<?>>>> intentKeysMapProvider) {
    this.intentKeysMapProvider = intentKeysMapProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(intentKeysMapProvider.get());
  }

  public static Navigator_Factory create(
      Provider<Map<Class<? extends IntentKey>, javax.inject.Provider<IntentResolver<?>>>> intentKeysMapProvider) {
    return new Navigator_Factory(intentKeysMapProvider);
  }

  public static Navigator newInstance(
      Map<Class<? extends IntentKey>, javax.inject.Provider<IntentResolver<?>>> intentKeysMap) {
    return new Navigator(intentKeysMap);
  }
}
