/*
 * Supplies the constant true that KeyModule contributes to the view-model key set. get() boxes
 * that value, and create() returns one shared instance held in InstanceHolder.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

import dagger.internal.Factory;

public final class ApplicationColorPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationColorPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationColorPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class once, on first use by create(), so INSTANCE is built a
   * single time.
   */
  private static final class InstanceHolder {
    static final ApplicationColorPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationColorPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
