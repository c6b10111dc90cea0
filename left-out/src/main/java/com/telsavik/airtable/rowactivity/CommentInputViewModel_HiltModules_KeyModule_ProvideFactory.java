/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>, with one shared instance
 * reached through create().
 */
package com.telsavik.airtable.rowactivity;

import dagger.internal.Factory;

public final class CommentInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first call to create(), so the instance is created
   * lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CommentInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
