/*
 * Exposes the KeyModule constant as a Factory<Boolean>: get() delegates to the static provide(),
 * which returns the module's true value, and create() returns a single shared factory.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterfacesButtonsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfacesButtonsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfacesButtonsBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and at
  // most once.
  private static final class InstanceHolder {
    private static final InterfacesButtonsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfacesButtonsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
