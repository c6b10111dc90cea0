/*
 * Serves the KeyModule boolean as a Dagger Factory: get boxes the result of provide, which calls
 * KeyModule.provide directly.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext;

import dagger.internal.Factory;

public final class AsyncTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AsyncTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AsyncTextInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built when create first touches this class, and JVM class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final AsyncTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AsyncTextInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
