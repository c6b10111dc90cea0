/*
 * Returns the constant true marker for the cell-editor view model's key-set entry by delegating to
 * KeyModule.provide. Because the factory is stateless, create hands back one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor;

import dagger.internal.Factory;

public final class InjectedCellEditorPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InjectedCellEditorPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InjectedCellEditorPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first touches this holder, once, under JVM
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final InjectedCellEditorPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InjectedCellEditorPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
