/*
 * Supplies the boolean key-set entry for DeeplinkViewModel by delegating to KeyModule.provide,
 * shared through one lazily created instance.
 */
package com.telsavik.airtable.activity.deeplink;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result of provide() into a Boolean to satisfy the Factory type.
  @Override
  public Boolean get() {
    return provide();
  }

  // The holder class is initialized on first access, so INSTANCE is built once, on the first
  // create() call, even when several threads call it.
  public static DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeeplinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
