/*
 * Supplies a Boolean from EditApplicationMetadataViewModel_HiltModules.KeyModule.provide() through
 * Dagger's Factory interface: get() boxes the result of the static provide(), and create() hands
 * out one shared instance that keeps no state.
 */
package com.telsavik.airtable.activity.metadata;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditApplicationMetadataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditApplicationMetadataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditApplicationMetadataViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only on its first access through create(), so INSTANCE is
  // built lazily, exactly once and without explicit locking.
  private static final class InstanceHolder {
    static final EditApplicationMetadataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditApplicationMetadataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
