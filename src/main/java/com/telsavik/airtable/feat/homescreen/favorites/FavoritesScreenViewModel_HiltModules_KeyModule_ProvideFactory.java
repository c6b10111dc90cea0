/*
 * Stateless factory for the KeyModule boolean: get() boxes the value from KeyModule.provide(), and
 * create() returns one shared instance held in a lazily initialized nested class.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

import dagger.internal.Factory;

public final class FavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No null check is needed, since a primitive boolean cannot be null.
   */
  public static boolean provide() {
    return FavoritesScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
