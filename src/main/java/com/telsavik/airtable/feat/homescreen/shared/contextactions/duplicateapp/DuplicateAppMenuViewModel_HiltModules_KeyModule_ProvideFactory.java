/*
 * Supplies KeyModule's true marker as a Factory, sharing one stateless instance among all callers
 * of create().
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import dagger.internal.Factory;

public final class DuplicateAppMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DuplicateAppMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DuplicateAppMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first touches it, relying
   * on JVM class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final DuplicateAppMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateAppMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
