/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance,
 * and get() boxes the true that provide() returns.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class CopyLinkToRecordButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CopyLinkToRecordButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CopyLinkToRecordButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on the first create() call, so INSTANCE is built once
   * and every caller receives the same object.
   */
  private static final class InstanceHolder {
    static final CopyLinkToRecordButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CopyLinkToRecordButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
