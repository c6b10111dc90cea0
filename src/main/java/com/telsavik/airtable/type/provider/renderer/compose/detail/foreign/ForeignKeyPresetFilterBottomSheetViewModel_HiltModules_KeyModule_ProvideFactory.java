/*
 * Supplies the Boolean key-set entry for the foreign-key preset filter bottom-sheet view model by
 * delegating each request to the static KeyModule provide method. One shared factory object serves
 * every create call.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForeignKeyPresetFilterBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder builds the single instance lazily, only once, the first time create touches
  // it, through JVM class initialization.
  private static final class InstanceHolder {
    static final ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForeignKeyPresetFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
