/*
 * Supplies the boolean that KeyModule contributes to the key set. The holder class creates one
 * shared instance on the first create call. get boxes the value from provide, which delegates to
 * KeyModule.provide and so returns true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating;

import dagger.internal.Factory;

public final class RatingInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RatingInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RatingInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
