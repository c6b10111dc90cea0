/*
 * Exposes KeyModule's marker binding to Dagger as a Factory<Boolean>. The nested holder class
 * creates one stateless instance on first use, and every call to create() returns it. get() boxes
 * the result of provide(), which is always true.
 */
package com.telsavik.airtable.activity.homescreen;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomescreenV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomescreenV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomescreenV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomescreenV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomescreenV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
