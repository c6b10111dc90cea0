/*
 * Wraps the static KeyModule.provide() of the single-select bottom-sheet content view model's Hilt
 * modules as a stateless Dagger Factory<Boolean>. Both get() and the static provide() delegate to
 * it, and create() returns one shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

import dagger.internal.Factory;

public final class SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleSelectCellEditorBottomSheetContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleSelectCellEditorBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
