/*
 * Dagger factory for KeyModule's boolean marker. get() and the static provide() both delegate to
 * KeyModule.provide(), which returns true. create() returns one shared instance because the
 * factory holds no state.
 */
package com.telsavik.airtable.activity.applicationia;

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
public final class TableViewSwitcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TableViewSwitcherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TableViewSwitcherViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class: the JVM builds INSTANCE once, when create() first touches this class.
  private static final class InstanceHolder {
    static final TableViewSwitcherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TableViewSwitcherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
