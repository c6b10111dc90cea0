/*
 * Dagger factory for the KeyModule entry. get() and the static provide() both return
 * KeyModule.provide(), which is always true, and create() hands back one shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DateFilterBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DateFilterBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DateFilterBottomSheetContentViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when InstanceHolder is first loaded, on the first create() call. Class
  // initialization guarantees that only one instance exists.
  private static final class InstanceHolder {
    static final DateFilterBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateFilterBottomSheetContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
