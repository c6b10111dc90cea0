/*
 * Wraps KeyModule's constant true as a Dagger Factory. create returns one shared instance, and get
 * autoboxes the true from provide to a Boolean.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button;

import dagger.internal.Factory;

public final class ButtonInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ButtonInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance comes from the nested holder, which the JVM initializes once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ButtonInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ButtonInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ButtonInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
