/*
 * Exposes KeyModule.provide() of NumberInterfaceCellEditorViewModel_HiltModules, which returns
 * true, as a stateless Dagger Factory<Boolean>. get() and the static provide() both delegate to
 * it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

import dagger.internal.Factory;

public final class NumberInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NumberInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NumberInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared instance is created only when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final NumberInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NumberInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
