/*
 * Exposes KeyModule.provide() as a stateless Factory<Boolean>; provide() returns true, which get()
 * boxes into a Boolean.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title;

import dagger.internal.Factory;

public final class TitleCellEditorTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TitleCellEditorTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TitleCellEditorTextViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so every create() returns this one
   * instance.
   */
  private static final class InstanceHolder {
    static final TitleCellEditorTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TitleCellEditorTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
